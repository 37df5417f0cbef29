/*
 * Returns false for every kind, so it never consumes a touch, and the view's own onTouchEvent
 * still runs.
 */
package app.photo;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    /**
     * The kind does not change the result.
     */
    public final int kind;

    public NoOpTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0 -> {
                return false;
            }
            case 1 -> {
                return false;
            }
            default -> {
                return false;
            }
        }
    }
}
