/*
 * Click handler that steps the EraseActivity's background cover through two drawables. It loads
 * each one scaled to the activity's screenWidth and viewHeight into backgroundCoverView, and it
 * shows the same resource on changeImage.
 */
package app.photo;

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
        EraseActivity eraseActivity = this.activity;
        // backgroundMode is a static field, not an instance one, so the step reached so far stays
        // for every EraseActivity in the process.
        int mode = EraseActivity.backgroundMode;
        if (mode == 1) {
            EraseActivity.backgroundMode = 2;
            // The cover's current bitmap is cleared first, and the newly scaled one is set after
            // it.
            eraseActivity.backgroundCoverView.setImageBitmap(null);
            eraseActivity.backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(eraseActivity, R.drawable.tbg1, eraseActivity.screenWidth, eraseActivity.viewHeight));
            eraseActivity.changeImage.setImageResource(R.drawable.tbg1);
        } else if (mode == 2) {
            EraseActivity.backgroundMode = 3;
            eraseActivity.backgroundCoverView.setImageBitmap(null);
            eraseActivity.backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(eraseActivity, R.drawable.tbg2, eraseActivity.screenWidth, eraseActivity.viewHeight));
            eraseActivity.changeImage.setImageResource(R.drawable.tbg2);
        }
    }
}
