package photo;

import android.view.View;

import solneza.profilephoto.activities.ShareActivity;

public final class ShareInstagramListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareInstagramListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Targets only the Instagram package, so the chooser offers just that app.
     */
    public void onClick(View view) {
        ShareOtherListener.share(this.activity, this.activity.imageFile.getPath(), "com.instagram.android");
    }
}
