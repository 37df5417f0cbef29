package app.photo;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that always dismisses its dialog. A kind of 0 marks the drip editor, 1 the
 * pattern editor, and any other value any other dialog.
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
        switch (kind) {
            case 0 -> {
                // The dismissal is the same in every branch, so kind changes nothing the user
                // sees.
                dialog.dismiss();
            }
            case 1 -> {
                dialog.dismiss();
            }
            default -> {
                dialog.dismiss();
            }
        }
    }
}
