/*
 * Click handler that renders PatternActivity's squareLayout into a new bitmap and puts it in the
 * static BitmapHolder.previewBitmap. It then opens PreviewActivity for a result. The bitmap is
 * stored before the activity starts, so it is already in place when PreviewActivity is created.
 */
package app.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.dispatch.BitmapHolder;
import app.view.EditModeView;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.PreviewActivity;

public final class PatternPreviewListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternPreviewListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PatternActivity patternActivity = this.activity;
        // The selected sticker leaves edit mode before the layout is drawn, so the capture shows
        // the sticker outside edit mode.
        EditModeView stickerView = patternActivity.selectedSticker;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        View squareLayout = this.activity.squareLayout;
        // The bitmap takes the layout's current width and height. Bitmap.createBitmap throws if
        // either is 0, for example before the layout has been measured.
        Bitmap bitmap = Bitmap.createBitmap(squareLayout.getWidth(), squareLayout.getHeight(), Bitmap.Config.ARGB_8888);
        squareLayout.draw(new Canvas(bitmap));
        if (bitmap != null) {
            BitmapHolder.previewBitmap=bitmap;
        }
        // Request code 900 is the same one ProfilePreviewListener uses for PreviewActivity.
        patternActivity.startActivityForResult(new Intent(patternActivity, PreviewActivity.class), 900);
    }
}
