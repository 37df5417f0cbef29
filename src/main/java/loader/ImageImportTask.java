package loader;

import android.app.Dialog;
import android.graphics.Bitmap;

import solneza.profilephoto.activities.EraseActivity;

/**
 * Runs on its own thread. Kind 18 prepares the erase screen's import: maskBitmap is the editor's
 * bitmap, maskWidth and maskHeight its size, and cachedBitmap becomes a copy for the canvas (it is
 * recycled after, the editor's bitmap is not); a failure sets hasChanges. The dialog is dismissed
 * either way.
 */
public final class ImageImportTask implements Runnable {
    public final EraseActivity activity;
    public final int kind;
    public final Dialog dialog;

    public ImageImportTask(EraseActivity activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18:
                try {
                    this.activity.maskBitmap = EraseActivity.cachedBitmap;
                    EraseActivity.maskWidth = this.activity.maskBitmap.getWidth();
                    EraseActivity.maskHeight = this.activity.maskBitmap.getHeight();
                    EraseActivity.cachedBitmap = this.activity.maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    this.activity.hasChanges = true;
                }
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
