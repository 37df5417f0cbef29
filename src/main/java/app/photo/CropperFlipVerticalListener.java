/*
 * Click handler that flips the CropperActivity's cropImageView by calling EffectUtils.flip with
 * mode 2. The horizontal listener calls the same method with 1.
 */
package app.photo;

import android.view.View;

import app.effect.EffectUtils;
import solneza.profilephoto.activities.CropperActivity;

public final class CropperFlipVerticalListener implements View.OnClickListener {
    public final CropperActivity activity;

    public CropperFlipVerticalListener(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EffectUtils.flip(activity.cropImageView, 2);
    }
}
