package app.photo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;

/**
 * Click listener that always dismisses its dialog. A kind of 0 reads the drip bitmap, 1 the
 * pattern bitmap, and any other value the profile bitmap.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        // Each branch reads the activity's static bitmap without using it.
        switch (kind) {
            case 0 -> {
                Bitmap bitmap = DripActivity.sourceBitmap;
                // The dismissal is the same in every branch, so kind changes nothing the user
                // sees.
                dialog.dismiss();
            }
            case 1 -> {
                Bitmap bitmap = PatternActivity.inputBitmap;
                dialog.dismiss();
            }
            default -> {
                Bitmap bitmap = ProfileActivity.profileBitmap;
                dialog.dismiss();
            }
        }
    }
}
