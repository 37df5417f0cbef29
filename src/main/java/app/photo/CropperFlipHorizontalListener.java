/*
 * Click handler that flips the CropperActivity's cropImageView by calling EffectUtils.flip with
 * mode 1. The vertical listener calls the same method with 2.
 */
package app.photo;

import android.view.View;

import app.effect.EffectUtils;
import solneza.profilephoto.activities.CropperActivity;

public final class CropperFlipHorizontalListener implements View.OnClickListener {
    public final CropperActivity activity;

    public CropperFlipHorizontalListener(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EffectUtils.flip(activity.cropImageView, 1);
    }
}
