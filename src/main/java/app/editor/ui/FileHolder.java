/*
 * Shows one file thumbnail of a FileAdapter and opens DisplayActivity for the tapped file. The
 * file's absolute path is sent as the uriImage extra with request code 1, so the hosting
 * WorkActivity receives the result through its activity-result callback.
 */
package app.editor.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.DisplayActivity;
import solneza.profilephoto.activities.WorkActivity;
import solneza.profilephoto.views.CornerImage;

import host.ActivityHost;
import recycler.RecyclerHolder;

import java.io.File;

public final class FileHolder extends RecyclerHolder implements View.OnClickListener {
    public final CornerImage thumb;
    public final FileAdapter owner;

    public FileHolder(FileAdapter adapter, View view) {
        super(view);
        owner = adapter;
        thumb = view.findViewById(R.id.iView);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        FileAdapter owner = this.owner;
        ActivityHost host = owner.host;
        // A tap does nothing while the adapter has no host; the host's activity must be a
        // WorkActivity or the cast throws.
        if (host != null) {
            String absolutePath = ((File) owner.files.get(getAdapterPosition())).getAbsolutePath();
            ComponentActivity activity = (WorkActivity) host.activity;
            Intent intent = new Intent(activity, DisplayActivity.class);
            intent.putExtra("uriImage", absolutePath);
            activity.startActivityForResult(intent, 1);
        }
    }
}
