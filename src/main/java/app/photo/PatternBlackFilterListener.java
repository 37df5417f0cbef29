/*
 * Tints the pattern activity's bgImage black with setColorFilter(int), which uses SRC_ATOP: opaque
 * pixels turn black and transparent pixels stay clear.
 */
package app.photo;

import android.graphics.Color;
import android.view.View;

import solneza.profilephoto.activities.PatternActivity;

public final class PatternBlackFilterListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternBlackFilterListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click sets the filter again and replaces any earlier tint, including white.
        activity.bgImage.setColorFilter(Color.BLACK);
    }
}
