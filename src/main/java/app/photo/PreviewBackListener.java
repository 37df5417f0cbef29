/*
 * Calls the preview activity's onBackPressed on click, so this button runs the same code as the
 * Back key.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.PreviewActivity;

public final class PreviewBackListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewBackListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
