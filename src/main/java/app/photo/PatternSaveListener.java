/*
 * Click handler that flattens PatternActivity's imageView into a plain bitmap, puts that bitmap
 * back into the same view and then starts a BackgroundTask for the activity. The drawing-cache
 * steps must run in order: enable, build, copy, destroy, disable.
 */
package app.photo;

import android.graphics.Bitmap;
import android.view.View;

import app.task.BackgroundTask;
import app.view.EditModeView;
import solneza.profilephoto.activities.PatternActivity;

public final class PatternSaveListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternSaveListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = null;
        EditModeView stickerView = activity.selectedSticker;
        // The sticker leaves edit mode first, so the capture is taken with it out of edit mode.
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        View saveView = activity.imageView;
        try {
            saveView.setDrawingCacheEnabled(true);
            saveView.buildDrawingCache();
            // createBitmap copies the cache, because destroyDrawingCache on the next line frees
            // the original. If there is no cache, the call throws and the catch sets bitmap to
            // null.
            bitmap = Bitmap.createBitmap(saveView.getDrawingCache());
            saveView.destroyDrawingCache();
            saveView.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            bitmap = null;
        }
        // The capture already has the colour filter drawn into it, so the filter is removed before
        // the capture is shown again. Otherwise the filter would be applied twice.
        activity.imageView.setColorFilter(null);
        activity.imageView.setImageBitmap(bitmap);
        new BackgroundTask(activity).execute(new Void[0]);
    }
}
