package app.photo;

import android.graphics.Bitmap;
import android.view.View;

import app.utils.ImageUtils;
import solneza.profilephoto.R;
import solneza.profilephoto.activities.EraseActivity;

/**
 * Each click advances backgroundMode one step, 1 to 2 or 2 to 3, and shows the matching
 * background; any other mode, including 3, leaves everything unchanged.
 */
public final class EraseBackgroundListener implements View.OnClickListener {
    public final EraseActivity activity;

    public EraseBackgroundListener(EraseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Bitmap bitmap = EraseActivity.sourceBitmap;
        EraseActivity target = this.activity;
        int i = EraseActivity.backgroundMode;
        if (i == 1) {
            EraseActivity.backgroundMode = 2;
            target.backgroundCoverView.setImageBitmap(null);
            // The background is decoded scaled to screenWidth by viewHeight, not at the resource's
            // full size.
            target.backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(target, R.drawable.tbg1, target.screenWidth, target.viewHeight));
            target.changeImage.setImageResource(R.drawable.tbg1);
        } else if (i == 2) {
            EraseActivity.backgroundMode = 3;
            target.backgroundCoverView.setImageBitmap(null);
            target.backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(target, R.drawable.tbg2, target.screenWidth, target.viewHeight));
            target.changeImage.setImageResource(R.drawable.tbg2);
        }
    }
}
