package app.editor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import solneza.profilephoto.R;
import solneza.profilephoto.views.CornerLayout;

import recycler.RecyclerHolder;

/**
 * Holder for OptionAdapter mode 2 rows inflated from item_bg. A click stores the position, reports
 * it to the adapter's DetailSelectionListener and rebinds all rows.
 */
public final class BackgroundItemHolder extends RecyclerHolder implements View.OnClickListener {
    public final CornerLayout frame;
    public final TextView titleView;
    public final ImageView picView;
    public final OptionAdapter owner;

    public BackgroundItemHolder(OptionAdapter adapter, View view) {
        super(view);
        owner = adapter;
        frame = view.findViewById(R.id.rfItem);
        titleView = view.findViewById(R.id.tvTitle);
        picView = view.findViewById(R.id.ivPic);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        OptionAdapter owner = this.owner;
        owner.selectedIndex = getAdapterPosition();
        ((DetailSelectionListener) owner.items).onDetailSelected(owner.selectedIndex);
        owner.notifyDataSetChanged();
    }
}
