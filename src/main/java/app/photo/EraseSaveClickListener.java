package app.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import app.utils.ImageUtils;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.EraseActivity;
import solneza.profilephoto.activities.PatternActivity;

public final class EraseSaveClickListener implements View.OnClickListener {
    public final EraseActivity activity;

    public EraseSaveClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EraseActivity eraseActivity = this.activity;
        // Kept in a static field so DripActivity or PatternActivity can read it after this
        // activity finishes.
        EraseActivity.sourceBitmap = eraseActivity.drawView.getFinalBitmap();
        if (EraseActivity.sourceBitmap != null) {
            try {
                // resize with a 42dp border on each side, crop the border off again and scale back to the original size
                int border = ImageUtils.dpToPx(eraseActivity, 42.0f);
                // With 42dp as 126px and a 600×800 mask, the target is 852×1052. The crop
                // then takes 126 off each side, giving 600×800.
                EraseActivity.sourceBitmap = ImageUtils.scaleBitmap(EraseActivity.sourceBitmap, border + border + EraseActivity.maskWidth, border + border + EraseActivity.maskHeight);
                EraseActivity.sourceBitmap = Bitmap.createBitmap(EraseActivity.sourceBitmap, border, border, EraseActivity.sourceBitmap.getWidth() - (border + border), EraseActivity.sourceBitmap.getHeight()- (border + border));
                // The exact scale makes the size match maskWidth by maskHeight before the mask is applied.
                EraseActivity.sourceBitmap = Bitmap.createScaledBitmap(EraseActivity.sourceBitmap, EraseActivity.maskWidth, EraseActivity.maskHeight, true);
                EraseActivity.sourceBitmap = ImageUtils.applyMask(eraseActivity.maskBitmap, EraseActivity.sourceBitmap);
                if (eraseActivity.openFrom.equalsIgnoreCase("openDrip")) {
                    DripActivity.editedBitmap = EraseActivity.sourceBitmap;
                } else if (eraseActivity.openFrom.equalsIgnoreCase("openPattern")) {
                    PatternActivity.outputBitmap = EraseActivity.sourceBitmap;
                }
                // Any other openFrom still returns OK but hands the bitmap to neither activity.
                eraseActivity.setResult(Activity.RESULT_OK);
                eraseActivity.finish();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            // With no bitmap the activity finishes without setting a result, so the caller gets
            // RESULT_CANCELED.
            eraseActivity.finish();
        }
    }
}
