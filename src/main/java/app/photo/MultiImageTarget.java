/*
 * Takes an image load result and shows the bitmap in a given EditModeView, while toggling the host
 * activity's ivGone view. The kind decides how the host is cast: 0 to DripActivity, 1 to
 * PatternActivity, anything else to ProfileActivity. On success ivGone is hidden and the bitmap
 * goes into the view. On failure ivGone is shown and the view is left as it was. The host must be
 * an instance of the class that matches the kind, or the cast throws ClassCastException.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;

import target.ImageTarget;
import app.base.HostContext;
import app.view.EditModeView;

public final class MultiImageTarget extends ImageTarget {
    /**
     * The destination view is the same for every kind; only the host cast differs.
     */
    public final EditModeView view;
    public final HostContext host;
    /**
     * Must match the host's class: 0 for DripActivity, 1 for PatternActivity, any other value for
     * ProfileActivity.
     */
    public final int kind;

    public MultiImageTarget(HostContext host, EditModeView view, int kind) {
        super();
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        int kind = this.kind;
        HostContext host = this.host;
        switch (kind) {
            // Each branch casts the host before calling findViewById.
            case 0 -> ((DripActivity) host).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
            case 1 -> ((PatternActivity) host).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
            default -> ((ProfileActivity) host).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (kind) {
            // The loaded resource must be a Bitmap; any other type throws ClassCastException at
            // this cast.
            case 0 -> showBitmap((Bitmap) obj);
            case 1 -> showBitmap((Bitmap) obj);
            default -> showBitmap((Bitmap) obj);
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        int kind = this.kind;
        EditModeView view = this.view;
        HostContext host = this.host;
        switch (kind) {
            case 0 -> {
                ((DripActivity) host).findViewById(R.id.ivGone).setVisibility(View.GONE);
                // ivGone is hidden before the bitmap reaches the view, in every branch.
                view.setImageBitmap(bitmap);
            }
            case 1 -> {
                ((PatternActivity) host).findViewById(R.id.ivGone).setVisibility(View.GONE);
                view.setImageBitmap(bitmap);
            }
            default -> {
                ((ProfileActivity) host).findViewById(R.id.ivGone).setVisibility(View.GONE);
                view.setImageBitmap(bitmap);
            }
        }
    }
}
