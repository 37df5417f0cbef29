package app.effect;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Mirror effects: kind 1 mirrors left to right, kind 2 top to bottom.
 */
public final class EffectUtils {
    private EffectUtils() {
    }

    /**
     * Replaces the crop view's bitmap by its mirror image.
     */
    public static void flip(CropImageView view, int kind) {
        Bitmap bitmap = view.getImageBitmap();
        Matrix matrix = new Matrix();
        switch (kind) {
            case 1:
                matrix.postScale(-1f, 1f);
                break;
            default:
                matrix.postScale(1f, -1f);
                break;
        }
        view.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * Mirrors how the view is drawn by turning it half round its vertical (1) or horizontal (2)
     * axis; a second call turns it back.
     */
    public static void mirror(ImageView view, int kind) {
        switch (kind) {
            case 1:
                view.setRotationY(view.getRotationY() == 180f ? 0f : 180f);
                return;
            default:
                view.setRotationX(view.getRotationX() == 180f ? 0f : 180f);
                return;
        }
    }
}
