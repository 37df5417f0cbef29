/*
 * Click handler for an AdjustActivity control that hands each click to the activity's
 * onBackPressed, so it behaves like the system back key.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.AdjustActivity;

public final class AdjustBackListener implements View.OnClickListener {
    public final AdjustActivity activity;

    public AdjustBackListener(AdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
