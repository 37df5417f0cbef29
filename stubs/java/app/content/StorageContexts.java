// Stand-in for the support library's ContextCompat.createDeviceProtectedStorageContext.
package app.content;

import android.content.Context;
import android.os.Build;

public final class StorageContexts {
    /** The device-protected storage context on API 24 and later, else the context itself. */
    public static Context createDeviceProtectedStorageContext(Context context) {
        return Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : context;
    }
}
