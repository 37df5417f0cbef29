/*
 * Click handler for a WorkActivity control that forwards each click to the activity's
 * onBackPressed.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.WorkActivity;

public final class WorkBackListener implements View.OnClickListener {
    public final WorkActivity activity;

    public WorkBackListener(WorkActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
