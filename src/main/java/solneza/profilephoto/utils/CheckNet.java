package solneza.profilephoto.utils;

import android.app.Activity;

import app.task.BackgroundTask;

/**
 * Connection check of an editor: BackgroundTask mode 5 shows the activity's no-internet dialog
 * when there is no connection.
 */
public final class CheckNet {
    public static Activity activity;

    public CheckNet(Activity activity) {
        CheckNet.activity = activity;
    }

    public final void check() {
        new BackgroundTask(this).execute(new Void[0]);
    }
}
