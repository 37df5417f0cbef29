/*
 * Loads the album list on a worker thread and shows it through main-thread messages. A tapped
 * album opens ImageSelectActivity for a result, and an OK result closes this screen too. The
 * handler and the grid must exist before the thread starts, because its messages may arrive at
 * once.
 */
package solneza.profilephoto.picker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.base.HostContext;
import app.gallery.Album;
import app.photo.BackgroundTask;

import java.util.ArrayList;

import solneza.profilephoto.R;
import solneza.profilephoto.picker.adapters.GalleryAdapter;

/**
 * First picker screen: the albums of the media store (read by BackgroundTask 2 on a thread). A
 * tapped album opens its images; when a picture is picked there, this screen finishes too.
 */
public class AlbumSelectActivity extends HostContext implements Handler.Callback, AdapterView.OnItemClickListener {
    /**
     * Media store columns for the bucket id, the bucket name and the file path.
     */
    public final String[] projection = {"bucket_id", "bucket_display_name", "_data"};
    /**
     * Holds Album items; onItemClick casts each entry to Album.
     */
    public ArrayList albums;
    public GalleryAdapter adapter;
    public Handler handler;
    public String openFrom;
    public GridView grid;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_picker);
        ((TextView) findViewById(R.id.tvTitle)).setText("Albums");
        this.openFrom = getIntent().getStringExtra("openFrom");
        this.grid = (GridView) findViewById(R.id.grid);
        this.grid.setNumColumns(2);
        this.grid.setOnItemClickListener(this);
        // Bound to the main looper, so messages sent from the worker thread run on the UI thread,
        // where views may be changed.
        this.handler = new Handler(Looper.getMainLooper(), this);
        new Thread(new BackgroundTask(this)).start();
    }

    /** 2001 shows the loading bar, 2002 the album grid, 2005 the error text. */
    @Override
    public boolean handleMessage(Message message) {
        // The returned adapter is stored so the first 2002 message creates it and later ones only
        // refresh it.
        this.adapter = GalleryAdapter.show(this, this.grid, this.adapter, this.albums, 0, message.what);
        return true;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this, ImageSelectActivity.class).putExtra("album", ((Album) this.albums.get(position)).name);
        // Request code 2000; the result is handled in onActivityResult below.
        startActivityForResult(intent.putExtra("openFrom", this.openFrom), 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImageSelectActivity sets RESULT_OK after a pick, so both picker screens close; going
        // back gives RESULT_CANCELED and the album grid stays open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
