/*
 * Maps a seek bar on the profile activity to a transform of backgroundView. Kind 0 turns progress
 * into a rotation, with 50 as the zero point. Any other kind turns progress into a hue shift, with
 * 100 as the zero point, applied as a ColorMatrixColorFilter. Each change builds the rotation or
 * filter from the progress alone, so no state carries over between calls. The tracking callbacks
 * do nothing.
 */
package app.photo;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.SeekBar;

import solneza.profilephoto.activities.ProfileActivity;

public final class ProfileSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final ProfileActivity activity;

    public ProfileSeekBarListener(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        ProfileActivity activity = this.activity;
        switch (kind) {
            case 0 -> {
                if (progress <= 50) {
                    // Integer math truncates toward zero: progress 25 gives 25*-360/50 = -180
                    // degrees, 0 gives -360, and 1 gives -17640/50 = -352.
                    activity.backgroundView.setRotation((50 - progress) * (-360) / 50);
                    return;
                } else {
                    // Progress 75 gives 25*360/50 = 180 degrees, and 100 gives a full 360.
                    activity.backgroundView.setRotation((progress - 50) * 360 / 50);
                    return;
                }
            }
            default -> {
                // Progress 100 means no shift; for example, progress 40 gives a hue of -60.
                int hue = progress != 100 ? progress - 100 : 0;
                ImageView imageView = activity.backgroundView;
                ColorMatrix matrix = new ColorMatrix();
                // Hue rotation, clamped to +/-120 and mapped to an angle in radians
                float angle = Math.min(120.0f, Math.max(-120.0f, hue)) / 120.0f * 3.1415927f;
                // A hue of -60 gives an angle of -0.5π. An angle of 0 skips the matrix and leaves
                // the identity, so the filter changes nothing.
                if (angle != 0.0f) {
                    double radians = angle;
                    float cos = (float) Math.cos(radians);
                    float sin = (float) Math.sin(radians);
                    float green = cos * -0.715f + 0.715f;
                    float blue = -0.072f * cos + 0.072f;
                    float red = cos * -0.213f + 0.213f;
                    // In each color row the first three terms sum to 1 for any angle, so greys
                    // stay grey. The alpha row passes alpha through unchanged, and all offsets are
                    // zero.
                    matrix.postConcat(new ColorMatrix(new float[]{-0.213f * sin + (0.787f * cos + 0.213f),
                            -0.715f * sin + green, sin * 0.928f + blue, 0.0f, 0.0f, 0.143f * sin + red,
                            0.14f * sin + (0.28500003f * cos + 0.715f), -0.283f * sin + blue, 0.0f, 0.0f,
                            -0.787f * sin + red, 0.715f * sin + green, sin * 0.072f + (cos * 0.928f + 0.072f), 0.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                }
                // A new filter replaces the previous one, so the shift is set from the current
                // progress rather than added to the last one.
                imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
