package app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Bitmap helpers of the erase screen.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Decodes a drawable resource and stretches it to width by height. */
    public static Bitmap loadScaledBitmap(Context context, int resId, int width, int height) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), resId), width, height, true);
    }

    /**
     * Scales the bitmap to fit within maxWidth by maxHeight keeping its aspect ratio, for example
     * 200 x 100 into 100 x 100 gives 100 x 50.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The source's pixels where the mask has alpha: the source drawn under the mask with DST_IN. */
    public static Bitmap applyMask(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        return result;
    }
}
