/*
 * Caches the icon and label views of an inflated adjust row, found once by id, so AdjustAdapter's
 * binding only has to set their contents.
 */
package app.editor.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solneza.profilephoto.R;

import recycler.RecyclerHolder;

public final class AdjustHolder extends RecyclerHolder {
    public final ImageView icon;
    public final TextView label;

    public AdjustHolder(LinearLayout layout) {
        super(layout);
        icon = layout.findViewById(R.id.ivIcon);
        label = layout.findViewById(R.id.tvName);
    }
}
