package photo;

import android.view.View;

import solneza.profilephoto.activities.ShareActivity;

public final class ShareTwitterListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareTwitterListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Targets only the Twitter package, so the chooser offers just that app.
     */
    public void onClick(View view) {
        ShareOtherListener.share(this.activity, this.activity.imageFile.getPath(), "com.twitter.android");
    }
}
