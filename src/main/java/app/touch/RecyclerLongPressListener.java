/*
 * Gesture callbacks for the detector inside RecyclerTouchInterceptor. A single tap reports true,
 * which makes that detector's onTouchEvent return true for the tap, and a long press looks up the
 * child under the touch point.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogWrapper;

public final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final DialogWrapper clickHandler;
    public final RecyclerView recyclerView;

    public RecyclerLongPressListener(RecyclerView recyclerView, DialogWrapper dialogWrapper) {
        this.recyclerView = recyclerView;
        this.clickHandler = dialogWrapper;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true here is what makes the detector's onTouchEvent return true on a tap's up
        // event, which the interceptor uses to spot a tap.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // A touch outside every child, or a missing handler, ends the long press without further
        // work.
        if (child == null || this.clickHandler == null) {
            return;
        }
        this.recyclerView.getChildAdapterPosition(child);
    }
}
