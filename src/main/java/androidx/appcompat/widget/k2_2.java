package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;

/**
 * Touch on an editor's overlay (ivFront / ivRound) handed to the photo view under it, so the photo
 * is dragged through the overlay: kind 2 the drip editor, 3 the pattern editor, 4 the profile editor.
 */
public final class k2_2 implements View.OnTouchListener {
    public final int kind;
    public final Object activity;

    public k2_2(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2:
                return ((DripActivity) activity).resultImage.dispatchTouchEvent(event);
            case 3:
                return ((PatternActivity) activity).imageView.dispatchTouchEvent(event);
            default:
                return ((ProfileActivity) activity).imgView.dispatchTouchEvent(event);
        }
    }
}
