/*
 * Serves both picker grids from one class: kind picks the row layout and whether a row is an Album
 * (cover plus name) or an Image (thumbnail only). The static show method turns a screen's handler
 * messages into view changes and gives back the adapter the screen must keep. Every row loads its
 * thumbnail from a file path through Glide.
 */
package solneza.profilephoto.picker.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.gallery.Album;
import app.gallery.Image;

import java.io.File;
import java.util.List;

import solneza.profilephoto.R;

/**
 * The picker's grid: kind 0 shows albums (cover and name), kind 1 the images of one album.
 */
public final class GalleryAdapter extends BaseAdapter {
    public final Context context;
    public final List list;
    public final int kind;

    public GalleryAdapter(Context context, List list, int kind) {
        this.context = context;
        this.list = list;
        this.kind = kind;
    }

    /**
     * A picker screen's message: 2001 shows the loading bar, 2002 the grid of list (made on the first
     * one, refreshed after), 2005 the error text. Returns the grid's adapter.
     */
    public static GalleryAdapter show(Activity activity, GridView grid, GalleryAdapter adapter, List list, int kind, int what) {
        // The loading bar is visible only for 2001 and hidden for every other message.
        activity.findViewById(R.id.loader).setVisibility(what == 2001 ? View.VISIBLE : View.GONE);
        if (what == 2002) {
            // The adapter keeps a reference to list, so later 2002 messages only need a notify to
            // show new entries.
            if (adapter == null) {
                adapter = new GalleryAdapter(activity, list, kind);
                grid.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else if (what == 2005) {
            // Shown here but never hidden again by this method.
            activity.findViewById(R.id.tvError).setVisibility(View.VISIBLE);
        }
        // The caller must store this value; otherwise the next 2002 message would build and attach
        // another adapter.
        return adapter;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no id of their own, so the position serves as one.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused as they are; this is safe because an adapter's kind never
        // changes, so every row has the same layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(kind == 0 ? R.layout.item_album : R.layout.item_image, parent, false);
        }
        String path;
        switch (kind) {
            case 0:
                Album album = (Album) list.get(position);
                ((TextView) view.findViewById(R.id.tvName)).setText(album.name);
                path = album.path;
                break;
            default:
                path = ((Image) list.get(position)).path;
                break;
        }
        // Glide loads the thumbnail asynchronously; centerCrop fills the thumbnail view without
        // letterboxing.
        Glide.with(context).load(new File(path)).centerCrop().into((ImageView) view.findViewById(R.id.ivThumb));
        return view;
    }
}
