/*
 * Calls the pattern activity's onBackPressed on click, so this button runs the same code as the
 * Back key.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.PatternActivity;

public final class PatternBackListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternBackListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
