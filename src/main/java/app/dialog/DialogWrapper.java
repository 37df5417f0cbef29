package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.photo.DialogDismissListener;
import app.photo.SaveAdjustedImageTask;
import app.task.BackgroundTask;
import app.view.EditModeView;
import solneza.profilephoto.R;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;
import solneza.profilephoto.activities.ShareActivity;

/**
 * One class for several small callbacks, chosen by kind with owner and payload cast to match:
 * 4 the adjust tool list's tap (owner AdjustActivity, payload its AdjustModel list);
 * 5, 7, 9, 11 the saved-picture callback of the adjust, drip, pattern and profile saves (owner
 * the save task, payload the saved path);
 * 6, 8, 10 the sticker listener of the drip, pattern and profile editors (owner the activity,
 * payload the sticker view);
 * and, built from an activity alone, its no-internet dialog held in dialog.
 */
public final class DialogWrapper implements EditModeView.OperationListener, Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public Object dialog;

    public DialogWrapper(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    /** The activity's no-internet dialog: a message and a button that closes it. */
    public DialogWrapper(Activity activity) {
        this(activity, 0, null);
        Dialog noInternet = new Dialog(activity, R.style.Theme_Dialog);
        noInternet.setCancelable(false);
        noInternet.setContentView(R.layout.dialog_no_internet);
        noInternet.findViewById(R.id.btnClose).setOnClickListener(new DialogDismissListener(noInternet, 2));
        this.dialog = noInternet;
    }

    /** 5, 7, 9, 11: opens ShareActivity on the saved picture, from the activity of the save task. */
    @Override
    public final void run() {
        Activity activity;
        switch (kind) {
            case 5 -> activity = ((SaveAdjustedImageTask) owner).activity;
            case 7, 9, 11 -> activity = (Activity) ((BackgroundTask) owner).target;
            default -> {
                return;
            }
        }
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("img", (String) payload);
        activity.startActivity(intent);
    }

    /** 6, 8, 10: the sticker's delete handle takes the sticker view off the editor's square. */
    @Override
    public final void onDeleteClick() {
        switch (kind) {
            case 6 -> ((DripActivity) owner).canvasLayout.removeView((View) payload);
            case 8 -> ((PatternActivity) owner).squareLayout.removeView((View) payload);
            case 10 -> ((ProfileActivity) owner).squareLayout.removeView((View) payload);
        }
    }

    /** 6, 8, 10: a touched sticker becomes the editor's one sticker in edit mode. */
    @Override
    public final void onEdit(EditModeView view) {
        switch (kind) {
            case 6 -> {
                DripActivity activity = (DripActivity) owner;
                if (activity.activeSticker != null) {
                    activity.activeSticker.setInEdit(false);
                }
                activity.activeSticker = view;
            }
            case 8 -> {
                PatternActivity activity = (PatternActivity) owner;
                if (activity.selectedSticker != null) {
                    activity.selectedSticker.setInEdit(false);
                }
                activity.selectedSticker = view;
            }
            case 10 -> {
                ProfileActivity activity = (ProfileActivity) owner;
                if (activity.currentSticker != null) {
                    activity.currentSticker.setInEdit(false);
                }
                activity.currentSticker = view;
            }
        }
        view.setInEdit(true);
    }
}
