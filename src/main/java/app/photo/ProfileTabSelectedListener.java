/*
 * Responds to a tab change on the profile activity by giving a list a new adapter for the chosen
 * category. Kind 0 serves the frame tabs: it sets backgroundList to an OptionAdapter over
 * frameModel's entry for the selected tab. Any other kind serves the sticker tabs: it sets
 * stickerList to a StickerAdapter over stickerModel's entry. Each adapter gets a
 * ProfileTabItemListener with this listener, the index and code 19 or 20. Reselecting or
 * unselecting a tab does nothing.
 */
package app.photo;

import android.util.Log;


import solneza.profilephoto.activities.ProfileActivity;

import app.editor.ui.OptionAdapter;
import app.editor.ui.StickerAdapter;
import com.google.android.material.tabs.TabLayout;

public final class ProfileTabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * 0 serves the frame tabs and lists; any other value serves the sticker tabs and lists.
     */
    public final int kind;
    public final ProfileActivity activity;

    public ProfileTabSelectedListener(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int kind = this.kind;
        ProfileActivity activity = this.activity;
        int index = 0;
        switch (kind) {
            case 0 -> {
                // The tab text is logged at error level under the tag ContentValues on every
                // selection.
                Log.e("ContentValues", "onTabSelected: " + tab.getText());
                // Only the entry at the selected tab position gets an adapter, and index equals
                // that position when it does. A position of -1 or one past the end of the data sets
                // no adapter.
                while (index < activity.frameModel.getData().size()) {
                    if (index == activity.frameTabs.getSelectedTabPosition()) {
                        // With four frame categories and tab 2 selected, the loop checks indexes 0
                        // to 3 and builds one adapter, at index 2.
                        OptionAdapter optionAdapter = new OptionAdapter(activity, true, activity.frameModel.getData().get(activity.frameTabs.getSelectedTabPosition()), new ProfileTabItemListener(this, index, 19));
                        activity.backgroundList.setAdapter(optionAdapter);
                    }
                    index++;
                }
            }
            default -> {
                Log.e("ContentValues", "onTabSelected: " + tab.getText());
                // Same walk over stickerModel, building a StickerAdapter for the selected sticker
                // tab.
                while (index < activity.stickerModel.getData().size()) {
                    if (index == activity.stickerTabs.getSelectedTabPosition()) {
                        // With three sticker categories and tab 0 selected, only the first pass
                        // builds an adapter; the later passes only advance the index.
                        StickerAdapter stickerAdapter = new StickerAdapter(activity, activity.stickerModel.getData().get(activity.stickerTabs.getSelectedTabPosition()), new ProfileTabItemListener(this, index, 20));
                        activity.stickerList.setAdapter(stickerAdapter);
                    }
                    index++;
                }
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
