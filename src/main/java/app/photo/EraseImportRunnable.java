/*
 * Runs one of three jobs on the erase activity, chosen by kind. Kinds 0 and 1 post an
 * UndoRedoRunnable with code 28 or 29 to the UI thread and then sleep for 500 ms, which blocks
 * whatever thread calls run. Any other kind touches views and shows a dialog, so it needs the UI
 * thread. That job sets the background cover image, clears hasChanges, shows a non-cancelable
 * progress dialog, starts ImageImportTask on a new thread, and attaches EraseImportDismissListener
 * to the dialog.
 */
package app.photo;

import android.app.Dialog;
import android.app.ProgressDialog;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.EraseActivity;

import loader.ImageImportTask;
import app.utils.ImageUtils;

public final class EraseImportRunnable implements Runnable {
    public final int kind;
    public final EraseActivity activity;

    public EraseImportRunnable(EraseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        EraseActivity activity = this.activity;
        switch (kind) {
            case 0 -> {
                try {
                    activity.runOnUiThread(new UndoRedoRunnable(28, this));
                    // The sleep comes after posting, so the posted work can run during the pause;
                    // an interrupt ends in the catch and only prints a stack trace.
                    Thread.sleep(500L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                try {
                    activity.runOnUiThread(new UndoRedoRunnable(29, this));
                    Thread.sleep(500L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                // setupDone picks tbg1, otherwise tbg2; either is scaled to screenWidth by
                // viewHeight.
                if (activity.setupDone) {
                    activity.backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(activity, R.drawable.tbg1, activity.screenWidth, activity.viewHeight));
                } else {
                    activity.backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(activity, R.drawable.tbg2, activity.screenWidth, activity.viewHeight));
                }
                // Cleared before the import starts; EraseImportDismissListener reads it when the
                // dialog closes.
                activity.hasChanges = false;
                Dialog progressDialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.importing_image), true);
                // With cancel disabled, the Back key cannot close the dialog, so it closes only
                // when dismissed in code.
                progressDialog.setCancelable(false);
                new Thread(new ImageImportTask(activity, 18, progressDialog)).start();
                progressDialog.setOnDismissListener(new EraseImportDismissListener(activity));
            }
        }
    }
}
