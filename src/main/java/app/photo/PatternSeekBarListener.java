/*
 * Seek-bar handler for PatternActivity's bgImage. Mode 0 maps progress to a rotation, and any
 * other mode maps it to a uniform scale. Only progress changes are handled.
 */
package app.photo;

import android.widget.SeekBar;

import solneza.profilephoto.activities.PatternActivity;

public final class PatternSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final PatternActivity activity;

    public PatternSeekBarListener(PatternActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // 0..50 turns from -360 to 0 degrees, 50..100 from 0 to 360
                if (progress <= 50) {
                    // Integer arithmetic is used here. Progress 25 gives -180 degrees, and
                    // progress 1 gives 49 * -360 / 50, which is truncated to -352.
                    activity.bgImage.setRotation((50 - progress) * -360 / 50);
                    return;
                } else {
                    // Progress 75 gives 25 * 360 / 50 = 180 degrees, and progress 100 gives 360.
                    activity.bgImage.setRotation((progress - 50) * 360 / 50);
                    return;
                }
            default:
                // Progress 0 keeps scale 1.0, progress 20 doubles it to 2.0 and progress 100 gives
                // 6.0. X and Y get the same value, so the aspect ratio is kept.
                float scale = 1.0f + (((float) progress) / 20.0f);
                activity.bgImage.setScaleX(scale);
                activity.bgImage.setScaleY(scale);
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
