// Stand-in for Retrofit's obfuscated Call: E enqueues a callback.
package retrofit2;

import app.callback.ResponseCallback;

public interface z_2 {
    void E(ResponseCallback callback);
}
