/*
 * Creates a tagged logger when the class loads and reads the given context's package name on
 * construction.
 */
package app.splitinstall;

import android.content.Context;

import app.logging.Logger;

public final class SplitInstallInfoProvider {
    static {
        new Logger("SplitInstallInfoProvider");
    }

    public SplitInstallInfoProvider(Context context) {
        context.getPackageName();
    }
}
