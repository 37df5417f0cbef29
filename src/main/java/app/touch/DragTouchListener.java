/*
 * Drags a view with one finger while a multi-touch detector handles pinch gestures through a
 * TransformListener. Every event goes to the detector first. This listener then tracks one active
 * pointer and its grab position, and on each move shifts the view by the pointer's offset from
 * that position unless the detector reports a gesture in progress. onTouch returns true in every
 * branch, so it consumes the whole event stream.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.gesture.MultiTouchGestureDetector;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * This constructor puts the TransformListener in mode 1, which pans, scales and rotates the
     * view.
     */
    public final MultiTouchGestureDetector gestureDetector = new MultiTouchGestureDetector(new TransformListener(this, 0));

    public float lastX;
    public float lastY;
    /**
     * -1 means no active pointer. findPointerIndex then returns -1 and moves are ignored until the
     * next ACTION_DOWN.
     */
    public int activePointerId = -1;

    public DragTouchListener() {
    }

    /**
     * The delta is mapped through the view's own matrix before it is added. A scaled or rotated
     * view therefore moves by the transformed amount; at scale 2, a 10 px delta adds 20 to the
     * translation.
     */
    public static void translateView(View view, float dx, float dy) {
        float[] delta = {dx, dy};
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MultiTouchGestureDetector detector = this.gestureDetector;
        detector.onTouchEvent(view, motionEvent);
        int action = motionEvent.getAction();
        int actionMasked = motionEvent.getActionMasked();

        // getActionMasked has already stripped the pointer index, so AND-ing it with the raw
        // action yields the same masked value.
        int maskedAction = actionMasked & action;
        if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
            // The lifted pointer's index sits in bits 8 to 15; for an action of 0x0106 the index
            // is 1.
            int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                // When the active finger lifts, tracking moves to index 1 if index 0 lifted, and
                // to index 0 otherwise. The grab position is reset to that finger so the next move
                // does not jump.
                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                this.lastX = motionEvent.getX(newPointerIndex);
                this.lastY = motionEvent.getY(newPointerIndex);
                this.activePointerId = motionEvent.getPointerId(newPointerIndex);
            }
        } else if (maskedAction == MotionEvent.ACTION_DOWN) {
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            this.activePointerId = motionEvent.getPointerId(0);
        } else if (maskedAction == MotionEvent.ACTION_UP) {
            this.activePointerId = -1;
        } else if (maskedAction == MotionEvent.ACTION_MOVE) {
            int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1)
                return true;

            float x = motionEvent.getX(pointerIndex);
            float y = motionEvent.getY(pointerIndex);
            // While the detector is in the middle of a gesture, TransformListener owns the
            // transform and the one-finger drag is skipped.
            if (detector.inProgress)
                return true;

            // Event coordinates are in the view's own frame, which moves with the view. The offset
            // from the grab point is mapped back through the matrix, and lastX and lastY stay
            // fixed during a drag.
            float dx = x - this.lastX;
            float dy = y - this.lastY;
            translateView(view, dx, dy);
        } else if (maskedAction == MotionEvent.ACTION_CANCEL) {
            this.activePointerId = -1;
        }
        return true;
    }
}
