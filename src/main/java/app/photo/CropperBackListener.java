/*
 * Click handler for a CropperActivity control that forwards each click to the activity's
 * onBackPressed, the same as the system back key.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.CropperActivity;

public final class CropperBackListener implements View.OnClickListener {
    public final CropperActivity activity;

    public CropperBackListener(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
