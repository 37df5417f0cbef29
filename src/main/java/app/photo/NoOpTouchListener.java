package app.photo;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;

/**
 * Touch listener that never consumes a touch. Every branch returns false, so the event goes on to
 * other handlers. A kind of 0 is drip, 1 is pattern, and anything else is profile.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
    public final int kind;

    public NoOpTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Each branch reads the activity's static bitmap without using it.
        switch (kind) {
            case 0 -> {
                Bitmap bitmap = DripActivity.sourceBitmap;
                return false;
            }
            case 1 -> {
                Bitmap bitmap = PatternActivity.inputBitmap;
                return false;
            }
            default -> {
                Bitmap bitmap = ProfileActivity.profileBitmap;
                return false;
            }
        }
    }
}
