package solneza.profilephoto.picker.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.base.HostContext;
import app.gallery.Image;
import app.photo.BackgroundTask;

import java.util.ArrayList;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.CropperActivity;
import solneza.profilephoto.picker.adapters.GalleryAdapter;

/**
 * Second picker screen: the images of album albumName (read by BackgroundTask 3 on a thread). A
 * tapped image goes to the cropper with the same openFrom, and the picker screens finish.
 */
public class ImageSelectActivity extends HostContext implements Handler.Callback, AdapterView.OnItemClickListener {
    public final String[] projection = {"_id", "_display_name", "_data"};
    public ArrayList images;
    public GalleryAdapter adapter;
    public Handler handler;
    public String albumName;
    public String openFrom;
    public GridView grid;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_picker);
        this.albumName = getIntent().getStringExtra("album");
        this.openFrom = getIntent().getStringExtra("openFrom");
        ((TextView) findViewById(R.id.tvTitle)).setText(this.albumName);
        this.grid = (GridView) findViewById(R.id.grid);
        this.grid.setNumColumns(3);
        this.grid.setOnItemClickListener(this);
        this.handler = new Handler(Looper.getMainLooper(), this);
        new Thread(new BackgroundTask(this)).start();
    }

    /** Posts message what, with arg as its first argument, to the main thread. */
    public void sendMessage(int what, int arg) {
        this.handler.obtainMessage(what, arg, 0).sendToTarget();
    }

    /** 2001 shows the loading bar, 2002 the image grid, 2005 the error text. */
    @Override
    public boolean handleMessage(Message message) {
        this.adapter = GalleryAdapter.show(this, this.grid, this.adapter, this.images, 1, message.what);
        return true;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        CropperActivity.pendingBitmap = BitmapFactory.decodeFile(((Image) this.images.get(position)).path);
        startActivity(new Intent(this, CropperActivity.class).putExtra("openFrom", this.openFrom));
        setResult(RESULT_OK);
        finish();
    }
}
