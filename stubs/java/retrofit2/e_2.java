// Stand-in for Retrofit's obfuscated CallAdapter: the response type and the adapting of a call.
package retrofit2;

import java.lang.reflect.Type;

public interface e_2 {
    Type a();

    Object c(z_2 call);
}
