package app.dialog;

import android.app.Activity;

/**
 * One class for several small callbacks, chosen by kind with owner and list cast to match:
 * 4 the adjust tool list's tap (owner AdjustActivity, list its AdjustModel list);
 * 5, 7, 9, 11 the saved-picture callback of the adjust, drip, pattern and profile saves (owner
 * the save task, list the saved path);
 * 6, 8, 10 the sticker listener of the drip, pattern and profile editors (owner the activity,
 * list the sticker view);
 * and, built from an activity alone, its no-internet dialog held in dialog.
 */
public final class DialogWrapper {
    public final int kind;
    public final Object owner;
    public final Object list;
    public Object dialog;

    public DialogWrapper(Object owner, int kind, Object list) {
        this.owner = owner;
        this.kind = kind;
        this.list = list;
    }
}
