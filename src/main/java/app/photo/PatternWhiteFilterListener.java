/*
 * Tints the pattern activity's bgImage white with setColorFilter(int), which uses SRC_ATOP: opaque
 * pixels turn white and transparent pixels stay clear.
 */
package app.photo;

import android.graphics.Color;
import android.view.View;

import solneza.profilephoto.activities.PatternActivity;

public final class PatternWhiteFilterListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternWhiteFilterListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click sets the filter again and replaces any earlier tint, including black.
        activity.bgImage.setColorFilter(Color.WHITE);
    }
}
