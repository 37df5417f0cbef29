/*
 * Click handler that rotates the CropperActivity's cropImageView with RotationMode.ROTATE_90D on
 * each click. The left-rotate listener uses ROTATE_M90D instead.
 */
package app.photo;

import android.view.View;

import app.crop.RotationMode;
import solneza.profilephoto.activities.CropperActivity;

public final class CropperRotateRightListener implements View.OnClickListener {
    public final CropperActivity activity;

    public CropperRotateRightListener(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.rotateImage(RotationMode.ROTATE_90D);
    }
}
