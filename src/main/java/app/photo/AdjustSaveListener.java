/*
 * Click handler that builds a new SaveAdjustedImageTask for the held AdjustActivity on every click
 * and starts it, so each click begins its own save.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.AdjustActivity;

public final class AdjustSaveListener implements View.OnClickListener {
    public final AdjustActivity activity;

    public AdjustSaveListener(AdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new SaveAdjustedImageTask(activity).execute(new Void[0]);
    }
}
