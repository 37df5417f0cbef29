// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served here): an
// ImageView that keeps its bitmap, turns it, and crops the centred square of it (the square frame
// is never moved by hand).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.crop.RotationMode;
import crop.CropShape;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private CropShape cropMode;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropShape mode) {
        this.cropMode = mode;
    }

    public void rotateImage(RotationMode mode) {
        Matrix matrix = new Matrix();
        matrix.postRotate(mode.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The largest square in the middle of the bitmap. */
    public Bitmap getCroppedBitmap() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
