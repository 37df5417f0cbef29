/*
 * Tests WorkActivity's list of saved pictures and the DisplayActivity it opens. save writes small
 * PNG-encoded files straight into Pictures/ProfilePhoto with chosen modification times, so the
 * expected order can be set without any editor. The first test checks the order, the filtering out
 * of non-picture files, opening the newest picture and sharing it through a content URI. The
 * second test starts with no files, adds one and checks that pause and resume refresh the list
 * from the empty state.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import solneza.profilephoto.R;

/** My works: the saved pictures newest first, one opened and shared, the empty state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkActivityTest {
    /**
     * This is the same folder the editors save into.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/ProfilePhoto");

    /**
     * Writes a 20x20 solid-colour bitmap as PNG bytes whatever the file's extension, so b_new.jpg
     * holds PNG data; setLastModified then fixes its place in the newest-first order.
     */
    private File save(String name, int color, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsPicturesNewestFirstAndOpensAndSharesOne() throws Exception {
        SaveShareTest.forgetProviderRoots();
        // By time the order is b_new (3,000,000), c_mid (2,000,000), a_old (1,000,000), which
        // differs from the alphabetical a, b, c. notes.txt is newest at 4,000,000 yet must not be
        // listed, so it is filtered out by file type, not by time.
        File old = save("a_old.png", Color.RED, 1_000_000L);
        File newest = save("b_new.jpg", Color.BLUE, 3_000_000L);
        File middle = save("c_mid.png", Color.GREEN, 2_000_000L);
        save("notes.txt", Color.BLACK, 4_000_000L);

        WorkActivity works = Robolectric.buildActivity(WorkActivity.class).setup().get();
        idle();
        RecyclerView grid = works.findViewById(R.id.rvWorks);
        assertEquals(List.of(newest, middle, old), works.works);
        // Three cells are laid out, one per listed picture.
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, works.findViewById(R.id.noResult).getVisibility());

        // The first cell is the newest file, and its absolute path travels in the "uriImage"
        // extra.
        grid.getChildAt(0).performClick();
        Intent open = shadowOf(works).getNextStartedActivity();
        assertEquals(newest.getAbsolutePath(), open.getStringExtra("uriImage"));
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, open).setup().get();
        assertNotNull(((ImageView) display.findViewById(R.id.iView)).getDrawable());

        display.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(display).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A null package leaves the share chooser unrestricted.
        assertNull(send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = display.getContentResolver().openInputStream(uri)) {
            // A blue pixel at (5, 5) proves the shared URI points at b_new.jpg.
            assertEquals(Color.BLUE, BitmapFactory.decodeStream(in).getPixel(5, 5));
        }
        display.findViewById(R.id.ivClose).performClick();
        assertTrue(display.isFinishing());
    }

    @Test
    public void showsTheEmptyStateAndRefreshesOnResumeWhenACountChanged() throws Exception {
        // No files have been saved in this test's storage folder yet, so the empty state shows and
        // the grid is hidden.
        ActivityController<WorkActivity> controller = Robolectric.buildActivity(WorkActivity.class).setup();
        WorkActivity works = controller.get();
        assertEquals(View.VISIBLE, works.findViewById(R.id.noResult).getVisibility());
        assertEquals(View.GONE, works.findViewById(R.id.rvWorks).getVisibility());

        File saved = save("saved.png", Color.RED, 1_000_000L);
        // The picture is saved while the activity is running; pausing and resuming must reload the
        // list, because the file count changed.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, works.findViewById(R.id.noResult).getVisibility());
        RecyclerView grid = works.findViewById(R.id.rvWorks);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getChildCount());

        works.findViewById(R.id.ivClose).performClick();
        assertTrue(works.isFinishing());
    }
}
