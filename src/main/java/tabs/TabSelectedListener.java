/*
 * Rebuilds the sticker list of the drip or pattern editor each time a sticker tab is selected. The
 * tab's position indexes the editor's stickerModel data, so tab order must match the order of the
 * Datum list, and the click listener's mode matches the editor.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;

import app.editor.ui.StickerAdapter;
import clicks.ItemClickListener;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;

/**
 * Sticker tabs of the drip (kind 1) and pattern (kind 2) editors: the selected tab's Datum fills
 * the sticker list, whose picks add stickers through ItemClickListener.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * Kept as Object because it serves two activity types; onTabSelected casts it according to
     * kind.
     */
    public final Object activity;
    public final int kind;

    public TabSelectedListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Every kind other than 1 is treated as pattern, so an activity that does not match kind
        // fails with a ClassCastException.
        switch (kind) {
            case 1 -> {
                DripActivity drip = (DripActivity) activity;
                // A new adapter is set on each selection; an index beyond the data list throws.
                drip.stickerRecycler.setAdapter(new StickerAdapter(drip, drip.stickerModel.getData().get(tab.getPosition()), new ItemClickListener(2, drip)));
            }
            default -> {
                PatternActivity pattern = (PatternActivity) activity;
                pattern.stickerRecycler.setAdapter(new StickerAdapter(pattern, pattern.stickerModel.getData().get(tab.getPosition()), new ItemClickListener(3, pattern)));
            }
        }
    }

    /**
     * Only a change of selection rebuilds the list; reselecting the same tab leaves it as it is.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
