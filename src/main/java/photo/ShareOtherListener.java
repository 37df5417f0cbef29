package photo;

import android.app.Activity;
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
    public void onClick(View view) {
        share(this.activity, this.activity.imageFile.getPath(), null);
    }

    /**
     * Sends the picture at path through a chooser, as a content URI of the app's provider that the
     * receiver may read; a package name narrows the chooser to that app.
     */
    public static void share(Activity activity, String path, String packageName) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setPackage(packageName);
        try {
            Uri photoURI = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(path));
            sendIntent.putExtra("android.intent.extra.STREAM", photoURI);
            sendIntent.setType("image/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(sendIntent, "Share Photo."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
