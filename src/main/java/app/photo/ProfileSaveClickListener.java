/*
 * On click, takes the activity's current sticker out of edit mode when there is one, then starts a
 * new app.task BackgroundTask of type 4 on the activity through execute.
 */
package app.photo;

import android.view.View;

import app.view.EditModeView;
import app.task.BackgroundTask;
import solneza.profilephoto.activities.ProfileActivity;

public final class ProfileSaveClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileSaveClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        EditModeView editModeView = profileActivity.currentSticker;
        if (editModeView != null) {
            editModeView.setInEdit(false);
        }
        new BackgroundTask(4, profileActivity).execute(new Void[0]);
    }
}
