/*
 * Click handler that rotates the CropperActivity's cropImageView with RotationMode.ROTATE_M90D on
 * each click. The right-rotate listener uses ROTATE_90D.
 */
package app.photo;

import android.view.View;

import app.crop.RotationMode;
import solneza.profilephoto.activities.CropperActivity;

public final class CropperRotateLeftListener implements View.OnClickListener {
    public final CropperActivity activity;

    public CropperRotateLeftListener(CropperActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.cropImageView.rotateImage(RotationMode.ROTATE_M90D);
    }
}
