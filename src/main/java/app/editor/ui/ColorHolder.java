/*
 * Holds one colour-strip row and turns a tap on it into edits on the DripActivity that hosts the
 * owning ColorAdapter. A tap first records the row as the adapter's selectedIndex. Row 0 then
 * swaps the strip between its two orientations, and any other row applies its colour pair to the
 * activity's images and canvas. The activity's mode field, 2 or 3 as set by that swap, decides
 * which colour of the pair tints the images and which fills the canvas.
 */
package app.editor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.views.CircleView;

import recycler.RecyclerHolder;

public final class ColorHolder extends RecyclerHolder implements View.OnClickListener {
    public final TextView titleView;
    public final ColorAdapter owner;
    public final ImageView refreshIcon;
    public final CircleView circle;
    public final LinearLayout swatchLayout;

    public ColorHolder(ColorAdapter adapter, View view) {
        super(view);
        owner = adapter;
        circle = view.findViewById(R.id.iColor);
        swatchLayout = view.findViewById(R.id.ilColor);
        titleView = view.findViewById(R.id.tvTitle);
        refreshIcon = view.findViewById(R.id.ivRefresh);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A row of a list that the toggle has just swapped out has no position (-1): the tap is
        // dropped.
        if (getAdapterPosition() == -1) {
            return;
        }
        ColorAdapter owner = this.owner;
        int previousIndex = owner.selectedIndex;
        owner.selectedIndex = getAdapterPosition();
        // Both the old and the new row are rebound; for example, a move from row 1 to row 4
        // refreshes rows 1 and 4.
        owner.notifyItemChanged(previousIndex);
        owner.notifyItemChanged(owner.selectedIndex);
        StrokeColorItem stroke = (StrokeColorItem) owner.strokeColors.get(owner.selectedIndex);
        FillColorItem fill = (FillColorItem) owner.fillColors.get(owner.selectedIndex);
        int position = getAdapterPosition();
        DripActivity activity = (DripActivity) owner.host;
        // Row 0 flips loaded and installs a fresh adapter: if loaded was true it goes to mode 3
        // with a reversed strip, otherwise to mode 2 with a normal one, and either new adapter
        // starts again at selectedIndex 1.
        if (position == 0) {
            if (activity.loaded) {
                activity.loaded = false;
                activity.mode = 3;
                activity.colorRecycler.setAdapter(new ColorAdapter(activity, true));
            } else {
                activity.loaded = true;
                activity.mode = 2;
                activity.colorRecycler.setAdapter(new ColorAdapter(activity, false));
            }
        } else {
            int currentMode = activity.mode;
            if (currentMode == 3) {
                activity.backImage.setColorFilter(stroke.color);
                activity.frontImage.setColorFilter(stroke.color);
                activity.canvasLayout.setBackgroundColor(fill.color);
            } else if (currentMode == 2) {
                activity.backImage.setColorFilter(fill.color);
                activity.frontImage.setColorFilter(fill.color);
                activity.canvasLayout.setBackgroundColor(stroke.color);
            }
        }
    }
}
