package clicks;

import app.editor.ui.ItemSelectionListener;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;
import solneza.profilephoto.model.Datum;

/**
 * Sticker picked in the sticker list of an editor: the sticker of the selected tab's Datum at the
 * picked index is added to the editor from the image host. Kind 2 is DripActivity, 3
 * PatternActivity, and anything else ProfileActivity.
 */
public final class ItemClickListener implements ItemSelectionListener {
    public final int kind;
    public final Object activity;

    public ItemClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        switch (kind) {
            case 2 -> {
                DripActivity drip = (DripActivity) activity;
                Datum datum = drip.stickerModel.getData().get(drip.stickerTabs.getSelectedTabPosition());
                drip.addSticker("https://i.postimg.cc/" + datum.getProductDetails().get(index).getImage());
            }
            case 3 -> {
                PatternActivity pattern = (PatternActivity) activity;
                Datum datum = pattern.stickerModel.getData().get(pattern.stickerTabs.getSelectedTabPosition());
                pattern.addSticker("https://i.postimg.cc/" + datum.getProductDetails().get(index).getImage());
            }
            default -> {
                ProfileActivity profile = (ProfileActivity) activity;
                Datum datum = profile.stickerModel.getData().get(profile.stickerTabs.getSelectedTabPosition());
                profile.addSticker("https://i.postimg.cc/" + datum.getProductDetails().get(index).getImage());
            }
        }
    }
}
