package actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Discard button of an editor's exit dialog: closes the dialog and the editor. A kind of 1 is the
 * drip editor, 2 the pattern editor and 3 the profile editor; all close the same way.
 */
public final class DiscardListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final Dialog dialog;

    public DiscardListener(Activity activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
