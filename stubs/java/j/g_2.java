// Stand-in for an obfuscated measurement-SDK task (j.g_2): keeps the event it was built for.
package j;

import android.os.Bundle;

public final class g_2 implements Runnable {
    public final Object owner;
    public final String appId;
    public final String eventName;
    public final Bundle bundle;
    public final int kind;

    public g_2(Object owner, String appId, String eventName, Bundle bundle, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
