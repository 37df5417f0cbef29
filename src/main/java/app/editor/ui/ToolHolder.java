/*
 * Holds the label and icon views of one mode-1 tool row of an OptionAdapter and routes taps on the
 * row through a ToolClickListener built with this holder.
 */
package app.editor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import solneza.profilephoto.R;

import recycler.RecyclerHolder;

public final class ToolHolder extends RecyclerHolder {
    public final TextView labelView;
    public final OptionAdapter owner;
    public final ImageView iconView;

    public ToolHolder(OptionAdapter adapter, View view) {
        super(view);
        owner = adapter;
        iconView = view.findViewById(R.id.ivIcon);
        labelView = view.findViewById(R.id.tvIcon);
        view.setOnClickListener(new ToolClickListener(this));
    }
}
