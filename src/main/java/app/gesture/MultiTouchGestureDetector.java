package app.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two fingers: their mid point (focusX/Y) and the vector between them. The
 * listener hears onBegin when the second finger lands, onMove on each move and onEnd when a
 * finger lifts.
 */
public final class MultiTouchGestureDetector {
    public final MultiTouchListener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    public final Vector2D currentSpanVector = new Vector2D();
    public float startSpan;
    public float currentSpan;

    public MultiTouchGestureDetector(MultiTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Span now over span when the second finger landed, both in the view's own coordinates as the
     * angle is; 2 when the fingers moved twice as far apart since then.
     */
    public float getScaleFactor() {
        return this.startSpan > 0.0f ? this.currentSpan / this.startSpan : 1.0f;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (this.inProgress) {
                this.inProgress = false;
                this.listener.onEnd();
            }
            return true;
        }
        this.focusX = (event.getX(0) + event.getX(1)) / 2.0f;
        this.focusY = (event.getY(0) + event.getY(1)) / 2.0f;
        this.currentSpanVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        this.currentSpan = this.currentSpanVector.length();
        if (!this.inProgress || action == MotionEvent.ACTION_POINTER_DOWN) {
            this.inProgress = true;
            this.startSpan = this.currentSpan;
            this.listener.onBegin(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            this.listener.onMove(view, this);
        }
        return true;
    }
}
