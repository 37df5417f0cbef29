/*
 * Click handler that starts a newly built BackgroundTask for the CropperActivity, with first
 * argument 1, so each click runs its own task.
 */
package app.photo;

import android.view.View;

import app.task.BackgroundTask;
import solneza.profilephoto.activities.CropperActivity;

public final class CropperProcessListener implements View.OnClickListener {
    public final CropperActivity activity;

    public CropperProcessListener(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new BackgroundTask(1, activity).execute(new Void[0]);
    }
}
