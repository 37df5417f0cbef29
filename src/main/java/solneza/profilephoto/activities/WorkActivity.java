/*
 * Lists the app's saved images in a two-column grid. loadWorks scans the app-named folder under
 * the public Pictures directory for .png, .jpg and .jpeg files, sorts them with FileComparator and
 * asks the media scanner to rescan that folder. The list feeds a FileAdapter, and updateEmptyState
 * swaps the grid for the noResult view when the list is empty. onResume reloads when the file
 * count changed, and a RESULT_OK for request code 1 rebuilds the adapter.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.BasePermissionActivity;
import app.photo.WorkBackListener;

import app.editor.ui.FileAdapter;

import solneza.profilephoto.R;

import host.ActivityHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import sorting.FileComparator;

public class WorkActivity extends BasePermissionActivity {
        public FileAdapter adapter = null;
        public RecyclerView worksView;
        /**
         * List of File objects; onResume assigns the same list to adapter.files, so this field and
         * the adapter read one list.
         */
        public ArrayList works;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_works);

                if(Build.VERSION.SDK_INT >= 28) {
                        WindowUtils.applyCutoutMode(getWindow().getAttributes());
                        findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
                }

                findViewById(R.id.ivClose).setOnClickListener(new WorkBackListener(this));

                findViewById(R.id.noResult).setVisibility(View.GONE);
                worksView = (RecyclerView) findViewById(R.id.rvWorks);
                worksView.setLayoutManager(new GridLayoutManager(this, 2));
                works = loadWorks();
                adapter = new FileAdapter(this, works, new ActivityHost(this));
                worksView.setAdapter(adapter);
                updateEmptyState();
        }

        @Override
        public final void onResume() {
                // Only counts are compared: on first start onResume follows onCreate, which just
                // loaded the same folder, so nothing changes, and a rename or a swap of one file
                // for another with the same count leaves the grid as is.
                ArrayList loadedWorks = loadWorks();
                if (works.size() != loadedWorks.size()) {
                        // The new list is set on this field and on the adapter before
                        // notifyDataSetChanged, so the grid and updateEmptyState both read it.
                        works = adapter.files = loadedWorks;
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                }
                super.onResume();
        }

        @Override
        public final void onBackPressed() {
                finish();
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // Request code 1 with RESULT_OK rebuilds the adapter around a freshly loaded
                // list.
                if (requestCode == 1 && resultCode == RESULT_OK) {
                        works = loadWorks();
                        adapter = new FileAdapter(this, works, new ActivityHost(this));
                        worksView.setAdapter(adapter);
                        updateEmptyState();
                }
        }

        public final ArrayList loadWorks() {
                ArrayList images = new ArrayList();
                File storageDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + getResources().getString(R.string.app_name));
                // listFiles() returns null when the folder is missing or is not a directory, which
                // leaves the list empty.
                File[] files = storageDir.listFiles();
                if (files != null) {
                        for (File file : files) {
                                // The match is on the file URI's ending and is case-sensitive, so
                                // a file ending in .PNG or .JPG is skipped.
                                if (Uri.fromFile(file).toString().endsWith(".png") || Uri.fromFile(file).toString().endsWith(".jpg") || Uri.fromFile(file).toString().endsWith(".jpeg")) {
                                        images.add(file);
                                }
                        }
                }
                // Sorting happens on each load, so every rebuild or refresh shows files in
                // FileComparator's order.
                Collections.sort(images, new FileComparator(2, this));

                // The scan broadcast names the folder URI and is sent on every load, including
                // each onResume.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(storageDir)));
                return images;
        }

        public final void updateEmptyState() {
                // Any list size above zero shows the grid and hides noResult; zero does the
                // reverse.
                if (works.size() > 0) {
                        worksView.setVisibility(View.VISIBLE);
                        findViewById(R.id.noResult).setVisibility(View.GONE);
                        return;
                }
                worksView.setVisibility(View.GONE);
                findViewById(R.id.noResult).setVisibility(View.VISIBLE);
        }
}
