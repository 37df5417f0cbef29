package app.photo;

import android.view.View;

import photo.ShareOtherListener;

import solneza.profilephoto.activities.DisplayActivity;

public final class DisplayShareClickListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public DisplayShareClickListener(DisplayActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the shown picture through a chooser of every app that takes an image.
     */
    public void onClick(View view) {
        ShareOtherListener.share(this.activity, this.activity.imageUri.getPath(), null);
    }
}
