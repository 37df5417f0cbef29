package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.views.CircleView;

import recycler.RecyclerHolder;

import java.util.List;

/**
 * Holder for StickerAdapter mode 1 rows inflated from item_color. A click selects the swatch and
 * makes its colour the pattern editor's background (selectedIndex 1).
 */
public final class SwatchHolder extends RecyclerHolder implements View.OnClickListener {
    public final CircleView circle;
    public final TextView label;
    public final StickerAdapter owner;

    public SwatchHolder(StickerAdapter adapter, View view) {
        super(view);
        owner = adapter;
        circle = view.findViewById(R.id.iColor);
        label = view.findViewById(R.id.tvTitle);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        StickerAdapter owner = this.owner;
        owner.selectedIndex = getAdapterPosition();
        ColorItem colorItem = (ColorItem) ((List) owner.items).get(owner.selectedIndex);
        // The owner's source must be a PatternActivity, or this cast throws.
        PatternActivity activity = (PatternActivity) owner.data;
        activity.selectedIndex = 1;
        activity.bgPreview.setImageBitmap(null);
        activity.bgPreview.setBackgroundColor(colorItem.color);
        owner.notifyDataSetChanged();
    }
}
