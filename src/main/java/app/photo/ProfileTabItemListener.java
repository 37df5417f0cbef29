package app.photo;

import app.editor.ui.DetailSelectionListener;
import app.editor.ui.ItemSelectionListener;

import solneza.profilephoto.activities.ProfileActivity;

/**
 * Item picked in the selected tab of the profile editor: kind 19 a frame of tab {@code tab}
 * (loaded behind the photo), kind 20 a sticker of tab {@code tab} (added over it).
 */
public final class ProfileTabItemListener implements DetailSelectionListener, ItemSelectionListener {
    public final Object listener;
    public final int tab;
    public final int kind;

    public ProfileTabItemListener(Object listener, int tab, int kind) {
        this.listener = listener;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public final void onDetailSelected(int index) {
        // kind 19
        ProfileActivity activity = ((ProfileTabSelectedListener) listener).activity;
        String image = activity.frameModel.getData().get(tab).getProductDetails().get(index).getImage();
        ProfileActivity.loadImage(activity, "https://i.postimg.cc/" + image);
    }

    @Override
    public final void onItemSelected(int index) {
        // kind 20
        ProfileActivity activity = ((ProfileTabSelectedListener) listener).activity;
        String image = activity.stickerModel.getData().get(tab).getProductDetails().get(index).getImage();
        activity.addSticker("https://i.postimg.cc/" + image);
    }
}
