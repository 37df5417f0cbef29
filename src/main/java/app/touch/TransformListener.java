/*
 * Applies pinch gestures from MultiTouchGestureDetector to a view in one of three modes, set by
 * the constructor that ran. Mode 0 serves ScaleDragTouchListener (pan and clamped scale), mode 1
 * serves DragTouchListener (pan, scale and rotation) and mode 2 serves EditorCanvasView (pan,
 * scale and brush sizing, gated by the canvas's flags). onBegin records the gesture's focus and
 * span vector. Each onMove moves the view's pivot to that recorded focus without shifting the view
 * on screen, pans by how far the focus has drifted, then scales. The int argument of the
 * two-argument constructors is ignored.
 */
package app.touch;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import app.view.EditorCanvasView;
import app.gesture.MultiTouchGestureDetector;
import app.gesture.MultiTouchListener;
import app.gesture.Vector2D;
import app.utils.ImageUtils;

public final class TransformListener extends MultiTouchListener {
    /**
     * Holds 0, 1 or 2, and selects both the cast of target and the transform math in onMove.
     */
    public int mode;
    /**
     * Holds the span vector from the start of the gesture, which is the reference passed to
     * getAngle on each move.
     */
    public final Vector2D pointer;
    public final View.OnTouchListener target;
    /**
     * Holds the focus at the start of the gesture; it becomes the view's pivot and the origin for
     * pan deltas.
     */
    public float startPivotX;
    public float startPivotY;

    public TransformListener(ScaleDragTouchListener scaleDragTouchListener, int ignored) {
        this(scaleDragTouchListener);
    }

    public TransformListener(DragTouchListener dragTouchListener, int ignored) {
        this(dragTouchListener);
    }

    public TransformListener(EditorCanvasView editorCanvasView, int ignored) {
        this(editorCanvasView);
    }

    public TransformListener(ScaleDragTouchListener scaleDragTouchListener) {
        this.mode = 0;
        this.target = scaleDragTouchListener;
        this.pointer = new Vector2D();
    }

    public TransformListener(DragTouchListener dragTouchListener) {
        this.mode = 1;
        this.target = dragTouchListener;
        this.pointer = new Vector2D(0);
    }

    public TransformListener(EditorCanvasView editorCanvasView) {
        this.mode = 2;
        this.target = editorCanvasView;
        this.pointer = new Vector2D();
    }

    @Override
    public final void onEnd() {
    }

    @Override
    public final void onBegin(MultiTouchGestureDetector detector) {
        int mode = this.mode;
        PointF pointer = this.pointer;
        switch (mode) {
            case 0:
                this.startPivotX = detector.focusX;
                this.startPivotY = detector.focusY;
                pointer.set(detector.currentSpanVector);
                return;
            case 1:
                this.startPivotX = detector.focusX;
                this.startPivotY = detector.focusY;
                pointer.set(detector.currentSpanVector);
                return;
            default:
                this.startPivotX = detector.focusX;
                this.startPivotY = detector.focusY;
                pointer.set(detector.currentSpanVector);
                return;
        }
    }

    @Override
    public final void onMove(View view, MultiTouchGestureDetector detector) {
        int mode = this.mode;
        View.OnTouchListener target = this.target;
        Vector2D pointer = this.pointer;
        switch (mode) {
            case 0: {
                ScaleDragTouchListener scaleDragTouchListener = (ScaleDragTouchListener) target;
                float scaleFactor = detector.getScaleFactor();
                Vector2D.getAngle(pointer, detector.currentSpanVector);
                // Pan is measured from the gesture's starting focus, not from the previous update.
                float dx = detector.focusX - this.startPivotX;
                float focusY = detector.focusY;
                float pivotY = this.startPivotY;
                float dy = focusY - pivotY;
                float currentPivotX = view.getPivotX();
                float pivotX = this.startPivotX;
                // Move the pivot while keeping the view at the same place on screen
                if (currentPivotX != pivotX || view.getPivotY() != pivotY) {
                    // Scale acts around the pivot, so changing the pivot alone would shift the
                    // view. Mapping the local origin before and after the change gives that shift,
                    // which is then subtracted from the translation. At scale 2, moving the pivot
                    // 10 px right moves the origin 10 px left, so translationX grows by 10.
                    float[] before = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(before);
                    view.setPivotX(pivotX);
                    view.setPivotY(pivotY);
                    float[] after = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(after);
                    float shiftY = after[1] - before[1];
                    view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                    view.setTranslationY(view.getTranslationY() - shiftY);
                }
                // This translation goes through the view's matrix, which by now includes the new
                // pivot.
                ScaleDragTouchListener.translateView(view, dx, dy);
                // The scale is clamped to the listener's bounds; from scale 1 with a factor of
                // 0.3, the result 0.3 is raised to 0.5.
                float min = Math.min(scaleDragTouchListener.maxScale, view.getScaleX() * scaleFactor);
                float scale = Math.max(scaleDragTouchListener.minScale, min);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
            case 1: {
                float scaleFactor = detector.getScaleFactor();
                // The value from getAngle is added to the view's current rotation on each move.
                float angle = Vector2D.getAngle(pointer, detector.currentSpanVector);
                float dx = detector.focusX - this.startPivotX;
                float focusY = detector.focusY;
                float pivotY = this.startPivotY;
                float dy = focusY - pivotY;
                float currentPivotX = view.getPivotX();
                float pivotX = this.startPivotX;
                if (currentPivotX != pivotX || view.getPivotY() != pivotY) {
                    float[] before = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(before);
                    view.setPivotX(pivotX);
                    view.setPivotY(pivotY);
                    float[] after = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(after);
                    float shiftY = after[1] - before[1];
                    view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                    view.setTranslationY(view.getTranslationY() - shiftY);
                }
                DragTouchListener.translateView(view, dx, dy);
                // Scale is clamped to 0 through 10 using fixed bounds rather than fields; from
                // scale 6, a factor of 2 gives 10.
                float scale = Math.max(0.0f, Math.min(10.0f, view.getScaleX() * scaleFactor));
                view.setScaleX(scale);
                view.setScaleY(scale);
                float rotation = view.getRotation() + angle;
                // Keep the rotation within -180..180 degrees
                if (rotation > 180.0f) {
                    // For example, 170 + 20 = 190 wraps to -170. A single correction keeps the
                    // range only while each step's angle stays within one turn.
                    rotation -= 360.0f;
                } else if (rotation < -180.0f) {
                    rotation += 360.0f;
                }
                view.setRotation(rotation);
                return;
            }
            default: {
                EditorCanvasView editorCanvasView = (EditorCanvasView) target;
                // Each transform is gated by the canvas's flags: with scaling off the factor is 1,
                // and with translation off both deltas are 0.
                float scaleFactor = editorCanvasView.scaleEnabled ? detector.getScaleFactor() : 1.0f;
                if (editorCanvasView.rotateEnabled) {
                    Vector2D.getAngle(pointer, detector.currentSpanVector);
                }
                boolean translateEnabled = editorCanvasView.translateEnabled;
                float dx = translateEnabled ? detector.focusX - this.startPivotX : 0.0f;
                float dy = 0.0f;
                if (translateEnabled) {
                    dy = detector.focusY - this.startPivotY;
                }
                float pivotX = this.startPivotX;
                float pivotY = this.startPivotY;
                // Re-anchors the pivot to the starting focus while keeping the view in place on
                // screen, as in the other modes.
                if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                    float[] before = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(before);
                    view.setPivotX(pivotX);
                    view.setPivotY(pivotY);
                    float[] after = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(after);
                    float shiftY = after[1] - before[1];
                    view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                    view.setTranslationY(view.getTranslationY() - shiftY);
                }
                // Same matrix-mapped pan as translateView, done inline.
                float[] delta = {dx, dy};
                view.getMatrix().mapVectors(delta);
                view.setTranslationX(view.getTranslationX() + delta[0]);
                view.setTranslationY(view.getTranslationY() + delta[1]);
                // The scale is clamped between the canvas's minScale and maxScale.
                float min = Math.min(editorCanvasView.maxScale, view.getScaleX() * scaleFactor);
                float scale = Math.max(editorCanvasView.minScale, min);
                view.setScaleX(scale);
                view.setScaleY(scale);
                Log.i("testings", "Scale " + scale + "  Brushsize  " + editorCanvasView.brushSize);
                // The brush, eraser and offset sizes are divided by the view scale so that, once
                // the view's scale is applied, they keep their unscaled on-screen size. A base
                // brush of 40 at scale 2 becomes 20, and the int cast truncates, so at scale 3 it
                // becomes 13.
                editorCanvasView.brushSize = (int) (editorCanvasView.baseBrushSize / scale);
                editorCanvasView.eraserSize = (int) (editorCanvasView.baseEraserSize / scale);
                editorCanvasView.offsetPx = (int) (ImageUtils.dpToPx(editorCanvasView.context, editorCanvasView.offsetDp) / scale);
                // Redraws the canvas so the new sizes take effect.
                editorCanvasView.invalidate();
                return;
            }
        }
    }
}
