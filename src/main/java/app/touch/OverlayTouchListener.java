package app.touch;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;

/**
 * Touch on an editor's overlay (ivFront / ivRound) handed to the photo view under it, so the photo
 * is dragged through the overlay: kind 2 the drip editor, 3 the pattern editor, 4 the profile editor.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object activity;

    public OverlayTouchListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View photo;
        switch (kind) {
            case 2:
                photo = ((DripActivity) activity).resultImage;
                break;
            case 3:
                photo = ((PatternActivity) activity).imageView;
                break;
            default:
                photo = ((ProfileActivity) activity).imgView;
                break;
        }
        // The photo gets the event in its own coordinates, as its parent would hand it on: from
        // the overlay's to the parent's, then through the inverse of the photo's matrix.
        MotionEvent local = MotionEvent.obtain(event);
        local.transform(view.getMatrix());
        local.offsetLocation(view.getLeft() - photo.getLeft(), view.getTop() - photo.getTop());
        Matrix inverse = new Matrix();
        photo.getMatrix().invert(inverse);
        local.transform(inverse);
        boolean handled = photo.dispatchTouchEvent(local);
        local.recycle();
        return handled;
    }
}
