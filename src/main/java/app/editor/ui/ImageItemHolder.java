/*
 * Holds one image-list row of an OptionAdapter in mode 0 and reports taps on it. A tap stores the
 * row's position as the adapter's selectedIndex and passes it to the SelectionListener kept in the
 * adapter's items field. It then rebinds every row.
 */
package app.editor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import solneza.profilephoto.R;

import recycler.RecyclerHolder;

import io.github.florent37.shapeofview.shapes.CircleView;

public final class ImageItemHolder extends RecyclerHolder implements View.OnClickListener {
    public final TextView titleView;
    public final ImageView picView;
    public final CircleView circle;
    public final OptionAdapter owner;

    public ImageItemHolder(OptionAdapter adapter, View view) {
        super(view);
        owner = adapter;
        titleView = view.findViewById(R.id.tvTitle);
        picView = view.findViewById(R.id.ivPic);
        circle = view.findViewById(R.id.rfItem);
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        OptionAdapter owner = this.owner;
        owner.selectedIndex = position;
        ((SelectionListener) owner.items).onIndexSelected(owner.selectedIndex);
        // notifyDataSetChanged rebinds all rows, so the previously selected row is redrawn as well
        // as the new one.
        owner.notifyDataSetChanged();
    }
}
