/*
 * Click handler that shares ShareActivity's imageFile through a SEND intent limited to one
 * package. It exposes the file as a FileProvider content URI and shows it through a chooser. Any
 * exception, including one from building the URI, is printed, and nothing is shared.
 */
package app.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import solneza.profilephoto.activities.ShareActivity;

import java.io.File;

public final class ShareFacebookListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareFacebookListener(ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String pathToImage = this.activity.imageFile.getPath();
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setPackage("com.facebook.katana");
        try {
            // The authority is the app's package name plus ".provider". It must match a
            // FileProvider declared for the app, or getUriForFile throws, and the catch swallows
            // that.
            Uri photoURI = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", new File(pathToImage));
            sendIntent.putExtra("android.intent.extra.STREAM", photoURI);
            sendIntent.setType("image/*");
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the shared content URI.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(Intent.createChooser(sendIntent, "Share Photo."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
