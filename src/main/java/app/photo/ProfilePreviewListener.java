/*
 * Click handler that renders ProfileActivity's squareLayout into a new ARGB_8888 bitmap and puts
 * it in the static BitmapHolder.previewBitmap. It then starts PreviewActivity for a result with
 * request code 900. The result comes back through ProfileActivity's onActivityResult.
 */
package app.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.dispatch.BitmapHolder;
import app.view.EditModeView;
import solneza.profilephoto.activities.PreviewActivity;
import solneza.profilephoto.activities.ProfileActivity;

public final class ProfilePreviewListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfilePreviewListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EditModeView editModeView = this.activity.currentSticker;
        // The current sticker leaves edit mode before the draw, so the capture shows it outside
        // edit mode.
        if (editModeView != null) {
            editModeView.setInEdit(false);
        }

        View squareLayout = this.activity.squareLayout;
        // The bitmap uses the layout's current size. Bitmap.createBitmap throws if the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(squareLayout.getWidth(), squareLayout.getHeight(), Bitmap.Config.ARGB_8888);
        squareLayout.draw(new Canvas(bitmap));
        if (bitmap != null) {
            BitmapHolder.previewBitmap=bitmap;
        }
        ProfileActivity profileActivity = this.activity;
        profileActivity.startActivityForResult(new Intent(profileActivity, PreviewActivity.class), 900);
    }
}
