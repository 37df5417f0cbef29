package listeners;

import android.view.MotionEvent;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import solneza.profilephoto.activities.AdjustActivity;

/**
 * Touch listener of a compare button; kind 1 is AdjustActivity's ivCompare: while pressed the
 * photo shows without filters, on release with the activity's currentFilter again.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AdjustActivity activity;

    public CompareTouchListener(int kind, AdjustActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            this.activity.gpuImageView.setFilter(new GPUImageFilter());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.activity.gpuImageView.setFilter(this.activity.currentFilter);
        }
        return true;
    }
}
