/*
 * Click handler for a DisplayActivity control that forwards each click to the activity's
 * onBackPressed, like the system back key.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.DisplayActivity;

public final class DisplayBackListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public DisplayBackListener(DisplayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
