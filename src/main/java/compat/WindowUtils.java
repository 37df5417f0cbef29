package compat;

import android.view.WindowManager;

import app.compat.ApiHelper;

/**
 * Window helpers of the screens.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Lets the screen's content reach into the short edges of a display cutout (API 28 and up).
     */
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        ApiHelper.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }
}
