/*
 * Takes an image load result for the drip activity and shows it in one of two image views. A kind
 * of 0 fills backImage and any other kind fills frontImage. In both cases the ivGone view is
 * hidden when a bitmap arrives and made visible when the load fails. A cleared load does nothing.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.DripActivity;

import app.base.HostContext;
import target.ImageTarget;

public final class DripImageTarget extends ImageTarget {
    public final DripActivity activity;
    /**
     * Picks the destination view: 0 for backImage, any other value for frontImage.
     */
    public final int kind;

    public DripImageTarget(DripActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        int kind = this.kind;
        HostContext activity = this.activity;
        switch (kind) {
            // Both branches are the same: on failure the kind does not matter, and neither image
            // view is changed.
            case 0 -> activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
            default -> activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (kind) {
            // The load must deliver a Bitmap; any other type throws ClassCastException at this
            // cast.
            case 0 -> showBitmap((Bitmap) obj);
            default -> showBitmap((Bitmap) obj);
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        int kind = this.kind;
        DripActivity activity = this.activity;
        switch (kind) {
            case 0 -> {
                // ivGone is hidden before the bitmap is set, for either destination.
                activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                activity.backImage.setImageBitmap(bitmap);
            }
            default -> {
                activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                activity.frontImage.setImageBitmap(bitmap);
            }
        }
    }
}
