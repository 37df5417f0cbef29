package app.gesture;

import android.view.View;

/**
 * Listener base of MultiTouchGestureDetector: onBegin when a two-finger gesture begins, onMove on
 * each move of it, onEnd when it ends.
 */
public abstract class MultiTouchListener {
    public abstract void onMove(View view, MultiTouchGestureDetector detector);

    public abstract void onBegin(MultiTouchGestureDetector detector);

    public abstract void onEnd();
}
