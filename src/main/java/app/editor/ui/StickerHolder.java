/*
 * Holds one mode-0 sticker row and reports taps on it. A tap stores the row's position as the
 * adapter's selectedIndex and passes it to the ItemSelectionListener held in the adapter's items
 * field. It then rebinds all rows so the mainColor border moves to the new row.
 */
package app.editor.ui;

import android.view.View;
import android.widget.ImageView;

import solneza.profilephoto.R;
import solneza.profilephoto.views.CornerLayout;

import recycler.RecyclerHolder;

public final class StickerHolder extends RecyclerHolder implements View.OnClickListener {
    public final ImageView iconView;
    public final StickerAdapter owner;
    public final CornerLayout frame;

    public StickerHolder(StickerAdapter adapter, View view) {
        super(view);
        owner = adapter;
        iconView = view.findViewById(R.id.ivItem);
        frame = view.findViewById(R.id.rfItem);
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        StickerAdapter owner = this.owner;
        owner.selectedIndex = position;
        ((ItemSelectionListener) owner.items).onItemSelected(owner.selectedIndex);
        owner.notifyDataSetChanged();
    }
}
