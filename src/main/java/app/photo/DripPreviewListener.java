/*
 * Snapshots the drip canvas layout into a bitmap and opens the preview activity with request code
 * 900. The active sticker, if any, is first taken out of edit mode, so the snapshot draws it in
 * that state. The bitmap reaches the preview through the static BitmapHolder.previewBitmap, not
 * through the intent. That field must be set before startActivityForResult runs.
 */
package app.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PreviewActivity;

import app.dispatch.BitmapHolder;
import app.view.EditModeView;

public final class DripPreviewListener implements View.OnClickListener {
    public final DripActivity activity;

    public DripPreviewListener(DripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DripActivity activity = this.activity;
        EditModeView editModeView = activity.activeSticker;
        if (editModeView != null) {
            editModeView.setInEdit(false);
        }
        View view = activity.canvasLayout;
        // The snapshot has the canvas layout's current size; a layout of zero width or height
        // makes createBitmap throw IllegalArgumentException.
        Bitmap snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view onto a Canvas backed by the snapshot copies its current rendering into
        // the bitmap.
        view.draw(new Canvas(snapshot));
        if (snapshot != null) {
            BitmapHolder.previewBitmap = snapshot;
        }
        activity.startActivityForResult(new Intent(activity, PreviewActivity.class), 900);
    }
}
