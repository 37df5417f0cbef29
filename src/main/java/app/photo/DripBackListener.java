/*
 * Calls the drip activity's onBackPressed on click, so this button runs the same code as the Back
 * key.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.DripActivity;

public final class DripBackListener implements View.OnClickListener {
    public final DripActivity activity;

    public DripBackListener(DripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
