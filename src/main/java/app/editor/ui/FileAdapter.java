/*
 * Shows the saved works as a grid: each row is an item_work view held by a FileHolder, and binding
 * loads the File at that position into the holder's thumb through Glide. files is not final, so
 * the list can be replaced, and getItemCount reads its current size.
 */
package app.editor.ui;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import host.ActivityHost;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import solneza.profilephoto.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the saved works: one FileHolder thumbnail per file.
 */
public final class FileAdapter extends RecyclerAdapter {
    public final Activity activity;
    public ArrayList files;
    public final ActivityHost host;

    public FileAdapter(Activity activity, ArrayList files, ActivityHost host) {
        this.activity = activity;
        this.files = files;
        this.host = host;
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView parent) {
        return new FileHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_work, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        // Each entry must be a File, or this cast throws.
        Glide.with(activity).load((File) files.get(position)).into(((FileHolder) holder).thumb);
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }
}
