/*
 * Watches touches on a RecyclerView of adjustment tools. When a tap lands on an item, it shows a
 * slide fragment for that tool and hides the tool list. Taps are recognized by a GestureDetector
 * wrapping RecyclerLongPressListener. The DialogWrapper carries the owning AdjustActivity as its
 * owner and a list of AdjustModel items as its payload, and both are used to build the fragment.
 */
package app.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import adjust.AdjustTool;
import app.dialog.DialogWrapper;
import fragments.AdjustSlideFragment;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.AdjustActivity;
import solneza.profilephoto.model.AdjustModel;

import java.util.ArrayList;

public final class RecyclerTouchInterceptor implements RecyclerView.OnItemTouchListener {
    public final DialogWrapper clickHandler;
    public final GestureDetector gestureDetector;

    public RecyclerTouchInterceptor(Context context, RecyclerView recyclerView, DialogWrapper dialogWrapper) {
        this.clickHandler = dialogWrapper;
        GestureDetector gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(recyclerView, dialogWrapper));
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Events that hit no child are never passed to the detector, so it only sees touches that
        // land on items.
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null) {
            DialogWrapper dialogWrapper = this.clickHandler;
            // The handler is checked before the detector runs, so a null handler means events are
            // never fed to it. The detector returns true on the up event of a single tap, through
            // onSingleTapUp.
            if (dialogWrapper != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                // The same adapter position indexes both the payload list and the activity's
                // adjustTools, so both lists must match the adapter's order and size.
                int position = recyclerView.getChildAdapterPosition(child);
                ((AdjustActivity) dialogWrapper.owner).slideFragment = new AdjustSlideFragment(position, ((AdjustModel) ((ArrayList) dialogWrapper.payload).get(position)).getText(), (AdjustTool) ((AdjustActivity) dialogWrapper.owner).adjustTools.get(position));
                FragmentManager fragmentManager = ((AdjustActivity) dialogWrapper.owner).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace swaps whatever sits in the iSlide container for the new fragment. commit
                // schedules this transaction rather than running it at once.
                transaction.replace(R.id.iSlide, ((AdjustActivity) dialogWrapper.owner).slideFragment, null);
                transaction.commit();
                ((AdjustActivity) dialogWrapper.owner).toolsRecycler.setVisibility(View.GONE);
                // Returning false even after handling a tap leaves the event with the
                // RecyclerView, so scrolling and the item views still receive it.
                return false;
            }
        }
        return false;
    }

    /**
     * RecyclerView calls this only after an intercept returns true, and onInterceptTouchEvent here
     * always returns false.
     */
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
