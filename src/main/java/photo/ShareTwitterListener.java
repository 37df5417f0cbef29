package photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import solneza.profilephoto.activities.ShareActivity;

import java.io.File;

public final class ShareTwitterListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareTwitterListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Targets only the Twitter package, so the chooser offers just that app.
     */
    public void onClick(View view2) {
        String pathToImage = this.activity.imageFile.getPath();
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setPackage("com.twitter.android");
        try {
            Uri photoURI = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", new File(pathToImage));
            sendIntent.putExtra("android.intent.extra.STREAM", photoURI);
            sendIntent.setType("image/*");
            sendIntent.addFlags(1);
            this.activity.startActivity(Intent.createChooser(sendIntent, "Share Photo."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
