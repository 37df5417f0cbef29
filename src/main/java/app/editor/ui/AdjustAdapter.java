/*
 * Binds a list of AdjustModel entries to rows inflated from the item_adjust layout, each row an
 * AdjustHolder that shows the model's icon and text. The constructor stores the list as given, not
 * a copy, so the row count follows the list's current size.
 */
package app.editor.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import solneza.profilephoto.R;
import solneza.profilephoto.model.AdjustModel;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import java.util.ArrayList;

public final class AdjustAdapter extends RecyclerAdapter {
    public final ArrayList items;
    public final int layoutId;

    public AdjustAdapter(ArrayList items) {
        this.items = items;
        this.layoutId = R.layout.item_adjust;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {
        AdjustHolder holder = (AdjustHolder) viewHolder;
        // The cast assumes every entry of items is an AdjustModel; an entry of another type throws
        // ClassCastException when its row is bound.
        AdjustModel model = (AdjustModel) items.get(position);
        Drawable icon = model.getIcon();
        holder.icon.setImageDrawable(icon);
        String text = model.getText();
        holder.label.setText(text);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The root is cast to LinearLayout because AdjustHolder's constructor takes one, so the
        // item_adjust root must be a LinearLayout or this cast throws.
        LinearLayout root = (LinearLayout) inflater.inflate(layoutId, parent, false);
        return new AdjustHolder(root);
    }
}
