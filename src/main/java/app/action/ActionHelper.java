package app.action;

import android.app.Activity;

/**
 * Runs an action behind an interstitial ad. The ad is a stand-in that never loads, so perform runs
 * the action at once.
 */
public final class ActionHelper {
    public static ActionHelper instance;

    public static ActionHelper getInstance() {
        if (instance == null) {
            instance = new ActionHelper();
        }
        return instance;
    }

    public final void perform(Activity activity, Runnable callback) {
        callback.run();
    }
}
