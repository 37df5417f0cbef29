package photo;

import android.view.View;

import solneza.profilephoto.activities.ShareActivity;

public final class ShareWhatsAppListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareWhatsAppListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Targets only the WhatsApp package, so the chooser offers just that app.
     */
    public void onClick(View view) {
        ShareOtherListener.share(this.activity, this.activity.imageFile.getPath(), "com.whatsapp");
    }
}
