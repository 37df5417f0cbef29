package app.photo;

import android.view.View;

import solneza.profilephoto.activities.ShareActivity;

public final class ShareBackListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareBackListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Routes the back button through the activity's normal back handling.
     */
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
