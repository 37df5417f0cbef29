/*
 * Supplies a colour strip whose taps ColorHolder applies to a DripActivity. Each row past the
 * first shows a paired stroke and fill colour in a CircleView, and row 0 is a refresh icon. The
 * constructor parses the stroke and fill colours once into two parallel lists indexed by row
 * position. The reversed flag decides which colour of each pair is drawn as the circle's stroke
 * and which as its fill.
 */
package app.editor.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import solneza.profilephoto.R;
import solneza.profilephoto.model.ColorCode;
import solneza.profilephoto.views.CircleView;

import app.base.HostContext;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public final class ColorAdapter extends RecyclerAdapter {
    public final boolean reversed;
    public final HostContext host;
    /**
     * Row last tapped, written by ColorHolder; it starts at 1, the first colour row, because row 0
     * is the refresh icon.
     */
    public int selectedIndex = 1;
    public final ArrayList strokeColors;
    public final ArrayList fillColors;

    public ColorAdapter(HostContext host, boolean reversed) {
        this.strokeColors = new ArrayList();
        this.fillColors = new ArrayList();
        this.host = host;
        this.reversed = reversed;
        List<String> strokeHexes = ColorCode.strokeColors();
        List<String> fillHexes = ColorCode.fillColors();
        int fillIndex = 0;
        // Both loops stop two entries short of their hex list, so a list of 12 hexes yields 10
        // items; Color.parseColor throws IllegalArgumentException on a malformed hex, which fails
        // the constructor.
        for (int index = 0; index < strokeHexes.size() - 2; index++) {
            strokeColors.add(new StrokeColorItem(Color.parseColor(strokeHexes.get(index))));
        }
        for (; fillIndex < fillHexes.size() - 2; fillIndex++) {
            fillColors.add(new FillColorItem(Color.parseColor(fillHexes.get(fillIndex))));
        }
    }

    @Override
    public final int getItemCount() {
        // The row count comes from the stroke list only, so binding assumes the fill list has at
        // least as many entries as the stroke list.
        return strokeColors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {
        ColorHolder holder = (ColorHolder) viewHolder;
        View swatchLayout = holder.swatchLayout;
        ImageView refreshIcon = holder.refreshIcon;
        // Row 0 leaves its list entries unused and shows only the refresh icon; both branches set
        // both visibilities because a holder can be recycled between row 0 and colour rows.
        if (position == 0) {
            refreshIcon.setVisibility(View.VISIBLE);
            swatchLayout.setVisibility(View.GONE);
        } else {
            StrokeColorItem stroke = (StrokeColorItem) strokeColors.get(position);
            FillColorItem fill = (FillColorItem) fillColors.get(position);
            refreshIcon.setVisibility(View.GONE);
            swatchLayout.setVisibility(View.VISIBLE);
            String text = "PT" + position;
            TextView titleView = holder.titleView;
            titleView.setText(text);
            boolean reversed = this.reversed;
            CircleView circle = holder.circle;
            if (reversed) {
                circle.setStrokeColor(stroke.color);
                circle.setFillColor(fill.color);
                circle.setBackgroundColor(fill.color);
            } else {
                circle.setStrokeColor(fill.color);
                circle.setFillColor(stroke.color);
                circle.setBackgroundColor(stroke.color);
            }
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_double, parent, false);
        return new ColorHolder(this, view);
    }
}
