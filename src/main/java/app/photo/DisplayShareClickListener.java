package app.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import solneza.profilephoto.activities.DisplayActivity;

import java.io.File;

public final class DisplayShareClickListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public DisplayShareClickListener(DisplayActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the shown picture through a chooser of every app that takes an image.
     */
    public void onClick(View view) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        try {
            Uri photoURI = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", new File(this.activity.imageUri.getPath()));
            sendIntent.putExtra("android.intent.extra.STREAM", photoURI);
            sendIntent.setType("image/*");
            sendIntent.addFlags(1);
            this.activity.startActivity(Intent.createChooser(sendIntent, "Share Photo."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
