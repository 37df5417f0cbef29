/*
 * Drags a view with one finger and lets a TransformListener in mode 0 handle pinch zoom, bounded
 * by this object's minScale and maxScale. Each event goes to the detector first. This listener
 * then keeps one active pointer and its grab position, and translates the view on moves while no
 * multi-touch gesture is in progress. onTouch returns true in every branch, so it claims the whole
 * event stream.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.gesture.MultiTouchGestureDetector;

public final class ScaleDragTouchListener implements View.OnTouchListener {
    /**
     * This field initializer runs before the constructor sets the scale bounds. That order is
     * harmless because TransformListener reads minScale and maxScale only in onMove.
     */
    public final MultiTouchGestureDetector gestureDetector = new MultiTouchGestureDetector(new TransformListener(this, 0));
    public final float minScale;
    public final float maxScale;

    public float lastX;
    public float lastY;
    public int activePointerId = -1;

    public ScaleDragTouchListener() {
        // Pinch zoom is clamped to 0.5 to 8 times; a scale of 6 times a factor of 2 gives 12,
        // which is clamped to 8.
        maxScale = 8.0f;
        minScale = 0.5f;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MultiTouchGestureDetector detector = this.gestureDetector;
        detector.onTouchEvent(view, motionEvent);
        int action = motionEvent.getAction();
        // ANDing the masked action with the raw action leaves the masked value unchanged.
        int actionMasked = motionEvent.getActionMasked() & action;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            this.activePointerId = motionEvent.getPointerId(0);
        } else if (actionMasked == MotionEvent.ACTION_UP) {
            this.activePointerId = -1;
        } else if (actionMasked == MotionEvent.ACTION_MOVE) {
            int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
            // -1 means no pointer is active, for example after ACTION_UP or ACTION_CANCEL, so the
            // move is ignored.
            if (pointerIndex == -1) {
                return true;
            }
            float x = motionEvent.getX(pointerIndex);
            float y = motionEvent.getY(pointerIndex);

            // While a multi-touch gesture is in progress, TransformListener applies the pan and
            // scale, so this drag step is skipped.
            if (detector.inProgress)
                return true;

            // The offset is measured from the grab point, not the previous move. Event coordinates
            // are in the view's own frame, which moves with the view.
            float dx = (x - this.lastX);
            float dy = (y - this.lastY);
            translateView(view, dx, dy);
        } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
            this.activePointerId = -1;
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            // The lifted pointer's index sits in bits 8 to 15 of the action; 0x0106 gives index 1.
            int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                // Tracking moves to the other of the first two pointers, and the grab position
                // resets to it so the view does not jump.
                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                this.lastX = motionEvent.getX(newPointerIndex);
                this.lastY = motionEvent.getY(newPointerIndex);
                this.activePointerId = motionEvent.getPointerId(newPointerIndex);
            }
        }
        return true;
    }

    /**
     * Maps the delta through the view's matrix before adding it. At scale 2, a 10 px finger offset
     * adds 20 px of translation. TransformListener mode 0 calls this method.
     */
    public static void translateView(View view, float dx, float dy) {
        float[] pts = new float[]{dx, dy};
        view.getMatrix().mapVectors(pts);
        view.setTranslationX(view.getTranslationX() + pts[0]);
        view.setTranslationY(view.getTranslationY() + pts[1]);
    }
}
