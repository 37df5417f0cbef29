package photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import solneza.profilephoto.activities.ShareActivity;

import java.io.File;

public final class ShareOtherListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareOtherListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves the package open, so the chooser offers every app that takes an image.
     */
    public void onClick(View view2) {
        String pathToImage = this.activity.imageFile.getPath();
        Intent sendIntent = new Intent("android.intent.action.SEND");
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
