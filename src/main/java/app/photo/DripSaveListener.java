/*
 * On click, takes the active sticker, if any, out of edit mode and then runs BackgroundTask kind 2
 * on the drip activity. The click handler returns as soon as the task is started.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.DripActivity;

import app.task.BackgroundTask;
import app.view.EditModeView;

public final class DripSaveListener implements View.OnClickListener {
    public final DripActivity activity;

    public DripSaveListener(DripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DripActivity activity = this.activity;
        EditModeView editModeView = activity.activeSticker;
        if (editModeView != null) {
            editModeView.setInEdit(false);
        }
        // A new task is built for each click, because an AsyncTask-style execute can run only once
        // per instance.
        new BackgroundTask(2, activity).execute(new Void[0]);
    }
}
