/*
 * Takes an image load result for the pattern activity (kind 0) or the profile activity (any other
 * kind) and toggles that host's ivGone view. For the profile activity the bitmap always goes to
 * backgroundView. For the pattern activity it depends on selectedIndex: 2 puts it in bgPreview
 * with a transparent background, 3 puts it in bgImage, and any other value drops it after hiding
 * ivGone. On failure only ivGone is shown.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;

import app.base.HostContext;
import target.ImageTarget;

public final class PatternImageTarget extends ImageTarget {
    public final HostContext host;
    /**
     * 0 casts the host to PatternActivity and any other value casts it to ProfileActivity; a
     * mismatch throws ClassCastException.
     */
    public final int kind;

    public PatternImageTarget(HostContext host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        int kind = this.kind;
        HostContext host = this.host;
        switch (kind) {
            case 0 -> ((PatternActivity) host).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
            default -> ((ProfileActivity) host).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (kind) {
            case 0 -> showBitmap((Bitmap) obj);
            // The loaded resource must be a Bitmap; any other type throws ClassCastException at
            // this cast.
            default -> showBitmap((Bitmap) obj);
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        int kind = this.kind;
        HostContext host = this.host;
        switch (kind) {
            case 0 -> {
                PatternActivity activity = (PatternActivity) host;
                activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                // Read when the bitmap arrives, not when the load began, so the current selection
                // decides where the bitmap goes.
                int selectedIndex = activity.selectedIndex;
                if (selectedIndex == 2) {
                    // With a transparent background, nothing shows through the bitmap's
                    // transparent pixels.
                    activity.bgPreview.setBackgroundColor(Color.TRANSPARENT);
                    activity.bgPreview.setImageBitmap(bitmap);
                } else if (selectedIndex == 3) {
                    activity.bgImage.setImageBitmap(bitmap);
                }
            }
            default -> {
                ProfileActivity activity = (ProfileActivity) host;
                activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                activity.backgroundView.setImageBitmap(bitmap);
            }
        }
    }
}
