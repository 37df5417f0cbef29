/*
 * Drives three kinds of option list from one adapter, chosen by the constructor through the mode
 * field. Mode 0 shows remote pictures and titles from a Datum. Mode 2 shows remote backgrounds
 * inside a bordered frame. Mode 1 shows a fixed strip of edit tools that the constructor builds.
 * The untyped data and items fields change meaning with the mode, so getItemCount,
 * onBindViewHolder and onCreateViewHolder each switch on mode and cast to match. ImageItemHolder
 * and ToolClickListener write selectedIndex on a tap, call the listener stored in the matching
 * field, and then rebind so binding can compare each position with the selection.
 */
package app.editor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import solneza.profilephoto.R;
import solneza.profilephoto.model.Datum;
import solneza.profilephoto.views.CornerLayout;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import io.github.florent37.shapeofview.shapes.CircleView;

import java.util.ArrayList;
import java.util.List;

import profile.ProfileSource;
import tools.EditTool;

public final class OptionAdapter extends RecyclerAdapter {
    /**
     * 0, 1 or 2, fixed by the constructor; every switch treats any value other than 0 and 1 the
     * same way as 2.
     */
    public final int mode;
    /**
     * Position drawn as selected; every constructor starts it at 0, so the first row shows as
     * chosen before any tap.
     */
    public int selectedIndex;
    public final Context context;
    /** Datum for modes 0 and 2; {@link ToolSelectionListener} for mode 1. */
    public final Object data;
    /**
     * When false, mode 0 tints the loaded picture black and mode 2 loads the entry's thumb instead
     * of its image; mode 1 never reads it.
     */
    public boolean showImages;
    /** {@link SelectionListener} (0) / {@link DetailSelectionListener} (2) / tool list (1). */
    public final Object items;

    /** Datum-based, image list (mode 0). */
    public OptionAdapter(Datum datum, Context context, boolean showImages, SelectionListener listener) {
        this.mode = 0;
        this.selectedIndex = 0;
        this.data = datum;
        this.context = context;
        this.showImages = showImages;
        this.items = listener;
    }

    /** Datum-based list using the item_bg layout (mode 2). */
    public OptionAdapter(Context context, boolean showImages, Datum datum, DetailSelectionListener listener) {
        this.mode = 2;
        this.selectedIndex = 0;
        this.context = context;
        this.showImages = showImages;
        this.data = datum;
        this.items = listener;
    }

    /** Eraser tool strip (mode 1). */
    public OptionAdapter(Context context, ToolSelectionListener listener) {
        this.mode = 1;
        // The list is filled right below in display order, so positions 0 to 4 carry ERASE, MAGIC,
        // LASSO, RESTORE and ZOOM.
        this.items = new ArrayList();
        this.selectedIndex = 0;
        this.context = context;
        this.data = listener;
        ((ArrayList) this.items).add(new ToolItem(R.string.erase, R.drawable.ic_eraser, EditTool.ERASE));
        ((ArrayList) this.items).add(new ToolItem(R.string.auto, R.drawable.ic_auto, EditTool.MAGIC));
        ((ArrayList) this.items).add(new ToolItem(R.string.lasso, R.drawable.ic_lasso, EditTool.LASSO));
        ((ArrayList) this.items).add(new ToolItem(R.string.reset, R.drawable.ic_left, EditTool.RESTORE));
        ((ArrayList) this.items).add(new ToolItem(R.string.zoom, R.drawable.ic_round_zoom_in, EditTool.ZOOM));
    }

    /** Short edit-tool strip (mode 1). */
    public OptionAdapter(Context context, ToolSelectionListener listener, ProfileSource source) {
        // The ProfileSource argument is not stored; it only selects this overload, which puts
        // PROFILE, ADJUST and STICKER at positions 0 to 2.
        this.mode = 1;
        this.items = new ArrayList();
        this.selectedIndex = 0;
        this.context = context;
        this.showImages = true;
        this.data = listener;
        ((ArrayList) this.items).add(new ToolItem(R.string.frame, R.drawable.icon_frame, EditTool.PROFILE));
        ((ArrayList) this.items).add(new ToolItem(R.string.adjust, R.drawable.icon_adjust, EditTool.ADJUST));
        ((ArrayList) this.items).add(new ToolItem(R.string.stickers, R.drawable.icon_sticker, EditTool.STICKER));
    }

    /** Short edit-tool strip (mode 1). */
    public OptionAdapter(Context context, ToolSelectionListener listener, Object source) {
        // The source argument only selects this overload, which yields DRIP, COLOR and STICKER; a
        // null argument, or one whose static type is ProfileSource, resolves to the previous
        // constructor instead because that overload is more specific.
        this.mode = 1;
        this.items = new ArrayList();
        this.selectedIndex = 0;
        this.context = context;
        this.showImages = true;
        this.data = listener;
        ((ArrayList) this.items).add(new ToolItem(R.string.drip, R.drawable.icon_drip, EditTool.DRIP));
        ((ArrayList) this.items).add(new ToolItem(R.string.color, R.drawable.icon_color, EditTool.COLOR));
        ((ArrayList) this.items).add(new ToolItem(R.string.stickers, R.drawable.icon_sticker, EditTool.STICKER));
    }

    /** Extended edit-tool strip (mode 1). */
    public OptionAdapter(Context context, ToolSelectionListener listener, int variant) {
        // The int variant is not read; it only selects this five-tool list of PATTERN, COLOR,
        // DEGRADE, ADJUST and STICKER.
        this.mode = 1;
        this.items = new ArrayList();
        this.selectedIndex = 0;
        this.context = context;
        this.showImages = true;
        this.data = listener;
        ((ArrayList) this.items).add(new ToolItem(R.string.pattern, R.drawable.icon_pattern, EditTool.PATTERN));
        ((ArrayList) this.items).add(new ToolItem(R.string.color, R.drawable.icon_color, EditTool.COLOR));
        ((ArrayList) this.items).add(new ToolItem(R.string.gradient, R.drawable.icon_gradient, EditTool.DEGRADE));
        ((ArrayList) this.items).add(new ToolItem(R.string.adjust, R.drawable.icon_adjust, EditTool.ADJUST));
        ((ArrayList) this.items).add(new ToolItem(R.string.stickers, R.drawable.icon_sticker, EditTool.STICKER));
    }

    @Override
    public final int getItemCount() {
        int mode = this.mode;
        Object data = this.data;
        // Modes 0 and 2 count the Datum's product details, so data must hold a Datum in those
        // modes; mode 1 counts the tool list.
        switch (mode) {
            case 0:
                return ((Datum) data).getProductDetails().size();
            case 1:
                return ((List) this.items).size();
            default:
                return ((Datum) data).getProductDetails().size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {
        // Loading drawable shared by all branches, shown as a Glide thumbnail while the remote
        // picture is fetched.
        Integer placeholder = R.drawable.iv_loading;
        int mode = this.mode;
        boolean showImages = this.showImages;
        Object data = this.data;
        Context context = this.context;
        switch (mode) {
            case 0: {
                ImageItemHolder imageHolder = (ImageItemHolder) viewHolder;
                Datum datum = (Datum) data;
                // Each lookup calls get(position) on the product details; positions stay in range
                // only while the Datum's list keeps the size that getItemCount last reported.
                String image = datum.getProductDetails().get(position).getImage();
                String title = datum.getProductDetails().get(position).getTitle();
                int selected = selectedIndex;
                CircleView circle = imageHolder.circle;
                TextView titleView = imageHolder.titleView;
                if (selected == position) {
                    titleView.setTextColor(context.getResources().getColor(R.color.white));
                    circle.setBorderColor(context.getResources().getColor(R.color.white));
                } else {
                    titleView.setTextColor(context.getResources().getColor(R.color.white));
                    circle.setBorderColor(context.getResources().getColor(R.color.white));
                }
                titleView.setText(title);
                ImageView picView = imageHolder.picView;
                // Both branches load the same URL with the same thumbnail and differ only in the
                // colour filter they apply afterwards.
                if (showImages) {
                    RequestManager requestManager = Glide.with(context);
                    // The entry's image value is appended to a fixed host prefix, so it is used as
                    // a path under that host, not as a full URL.
                    String url = "https://i.postimg.cc/" + image;
                    requestManager.load(url)
                            .apply(new RequestOptions())
                            .thumbnail(Glide.with(context).load(placeholder))
                            .into(picView);
                    // Sets a fully transparent filter (colour 0), which replaces any black filter
                    // a recycled holder kept and leaves the picture's colours as loaded.
                    picView.setColorFilter(0);
                } else {
                    RequestManager requestManager = Glide.with(context);
                    String url = "https://i.postimg.cc/" + image;
                    requestManager.load(url)
                            .apply(new RequestOptions())
                            .thumbnail(Glide.with(context).load(placeholder))
                            .into(picView);
                    // A black filter turns every opaque pixel of the picture black, so the row
                    // shows a silhouette.
                    picView.setColorFilter(context.getResources().getColor(R.color.black));
                }
                break;
            }
            case 1: {
                ToolHolder toolHolder = (ToolHolder) viewHolder;
                // Label and icon come from the ToolItem at this position; the selected row is
                // tinted mainColor and every other row white, and this runs on each bind so
                // recycled holders lose stale tints.
                int titleRes = ((ToolItem) ((List) this.items).get(position)).titleRes;
                TextView labelView = toolHolder.labelView;
                // setText with an int resolves it as a string resource, so titleRes must be a
                // valid string id.
                labelView.setText(titleRes);
                int iconRes = ((ToolItem) ((List) this.items).get(position)).iconRes;
                ImageView iconView = toolHolder.iconView;
                iconView.setImageResource(iconRes);
                if (selectedIndex == position) {
                    labelView.setTextColor(context.getResources().getColor(R.color.mainColor));
                    iconView.setColorFilter(context.getResources().getColor(R.color.mainColor));
                } else {
                    labelView.setTextColor(context.getResources().getColor(R.color.white));
                    iconView.setColorFilter(context.getResources().getColor(R.color.white));
                }
                break;
            }
            // Mode 2 and any unknown mode bind the background rows through BackgroundItemHolder's
            // frame, titleView and picView.
            default: {
                BackgroundItemHolder holder = (BackgroundItemHolder) viewHolder;
                Datum datum = (Datum) data;
                String thumb = datum.getProductDetails().get(position).getThumb();
                String image = datum.getProductDetails().get(position).getImage();
                String title = datum.getProductDetails().get(position).getTitle();
                int selected = selectedIndex;
                CornerLayout frame = holder.frame;
                TextView titleView = holder.titleView;
                // The selected row gets a white title and frame border, and every other row gets
                // the light colour.
                if (selected == position) {
                    titleView.setTextColor(context.getResources().getColor(R.color.white));
                    frame.setBorderColor(context.getResources().getColor(R.color.white));
                } else {
                    titleView.setTextColor(context.getResources().getColor(R.color.light));
                    frame.setBorderColor(context.getResources().getColor(R.color.light));
                }
                titleView.setText(title);
                ImageView picView = holder.picView;
                // In this mode the branches differ in which field builds the URL: image when
                // showImages is true, thumb otherwise.
                if (showImages) {
                    RequestManager requestManager = Glide.with(context);
                    String url = "https://i.postimg.cc/" + image;
                    requestManager.load(url)
                            .apply(new RequestOptions())
                            .thumbnail(Glide.with(context).load(placeholder))
                            .into(picView);
                    // As in mode 0, the transparent filter leaves the loaded picture untinted.
                    picView.setColorFilter(0);
                } else {
                    System.out.println("PO== https://i.postimg.cc/" + thumb);
                    RequestManager requestManager = Glide.with(context);
                    String url = "https://i.postimg.cc/" + thumb;
                    requestManager.load(url)
                            .apply(new RequestOptions())
                            .thumbnail(Glide.with(context).load(placeholder))
                            .into(picView);
                    frame.borderColor = context.getResources().getColor(R.color.white);
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView parent) {
        // Each mode inflates its own row layout and holder type, and onBindViewHolder casts to
        // that same type, so the two switches must stay in step.
        switch (mode) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_list, parent, false);
                return new ImageItemHolder(this, view);
            }
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_tool, parent, false);
                return new ToolHolder(this, view);
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_bg, parent, false);
                return new BackgroundItemHolder(this, view);
            }
        }
    }
}
