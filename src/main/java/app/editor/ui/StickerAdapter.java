/*
 * Serves two lists from one adapter, chosen by the constructor: mode 0 shows sticker images from a
 * Datum inside framed rows, and mode 1 shows numbered colour swatches parsed from ColorCode's
 * background colours. As in OptionAdapter, the untyped data and items fields change meaning with
 * the mode, and each overridden method switches on mode and casts to match. In both modes
 * selectedIndex marks the row drawn with the highlight colours.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import solneza.profilephoto.R;
import solneza.profilephoto.model.ColorCode;
import solneza.profilephoto.model.Datum;
import solneza.profilephoto.views.CircleView;
import solneza.profilephoto.views.CornerLayout;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public final class StickerAdapter extends RecyclerAdapter {
    public final int mode;
    public final Context context;
    /** Datum (mode 0) or ColorSource (mode 1). */
    public final Object data;
    /** ColorItem list (mode 1) or {@link ItemSelectionListener} (mode 0). */
    public final Object items;
    /**
     * Starts at 0; in mode 0 StickerHolder overwrites it with the tapped position.
     */
    public int selectedIndex;

    /** Datum-based sticker mode. */
    public StickerAdapter(Context context, Datum datum, ItemSelectionListener listener) {
        this.mode = 0;
        this.selectedIndex = 0;
        this.context = context;
        this.data = datum;
        this.items = listener;
    }

    /** Colour-swatch mode. */
    public StickerAdapter(Context context, ColorSource source) {
        this.mode = 1;
        this.items = new ArrayList();
        this.context = context;
        this.data = source;
        List<String> hexes = ColorCode.backgroundColors();
        // The loop stops two entries short of the hex list, so 8 hexes give swatches 0 to 5; a
        // malformed hex makes parseColor throw and the constructor fail.
        for (int i = 0; i < hexes.size() - 2; i++) {
            ((List) items).add(new ColorItem(Color.parseColor(hexes.get(i))));
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts Datum entries and every other mode counts the swatch list, matching the
        // two row layouts created in onCreateViewHolder.
        switch (mode) {
            case 0:
                return ((Datum) data).getProductDetails().size();
            default:
                return ((List) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0: {
                StickerHolder stickerHolder = (StickerHolder) viewHolder;
                String image = ((Datum) data).getProductDetails().get(position).getImage();
                int selected = selectedIndex;
                CornerLayout frame = stickerHolder.frame;
                // The border is set on every bind, mainColor for the selected row and lineColor
                // otherwise, so a recycled frame never keeps an old highlight.
                if (selected == position) {
                    frame.setBorderColor(context.getResources().getColor(R.color.mainColor));
                } else {
                    frame.setBorderColor(context.getResources().getColor(R.color.lineColor));
                }
                RequestManager requestManager = Glide.with(context);
                // The image path is appended to a fixed host prefix and loaded with Glide, which
                // shows the loading drawable as a thumbnail until the picture arrives.
                String url = "https://i.postimg.cc/" + image;
                requestManager.load(url)
                        .apply(new RequestOptions())
                        .thumbnail(Glide.with(context).load(R.drawable.iv_loading))
                        .into(stickerHolder.iconView);
                break;
            }
            default: {
                SwatchHolder swatchHolder = (SwatchHolder) viewHolder;
                ColorItem colorItem = (ColorItem) ((List) items).get(position);
                int selected = selectedIndex;
                CircleView circle = swatchHolder.circle;
                TextView label = swatchHolder.label;
                // The selected swatch gets a white label and ring, and every other swatch gets the
                // light colour.
                if (selected == position) {
                    label.setTextColor(context.getResources().getColor(R.color.white));
                    circle.setStrokeColor(context.getResources().getColor(R.color.white));
                } else {
                    label.setTextColor(context.getResources().getColor(R.color.light));
                    circle.setStrokeColor(context.getResources().getColor(R.color.light));
                }
                // Labels number swatches by position; for example, position 3 shows CL3.
                label.setText("CL" + position);
                // The swatch colour fills both the circle and the view's background.
                circle.setFillColor(colorItem.color);
                circle.setBackgroundColor(colorItem.color);
                break;
            }
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView parent) {
        // Layouts pair with the casts in onBindViewHolder: item_stickers with StickerHolder for
        // mode 0, and item_color with SwatchHolder otherwise.
        switch (mode) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_stickers, parent, false);
                return new StickerHolder(this, view);
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_color, parent, false);
                return new SwatchHolder(this, view);
            }
        }
    }
}
