package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Editor helpers: the bitmap handed to the preview screen, the sticker asset reader and the panel
 * switch of the tool strips.
 */
public final class BitmapHolder {
    public static Bitmap previewBitmap;

    /**
     * Reads the bundled iSticker.json as UTF-8 text, or returns null when it can't be read.
     */
    public static String loadJson(Context context) {
        try {
            InputStream is = context.getAssets().open("iSticker.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Makes the chosen panel visible; the callers hide the other panels themselves.
     */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
