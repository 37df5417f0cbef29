/*
 * Tests the gallery picker from album list to cropper. MediaProvider, registered under the "media"
 * authority, answers the picker's queries from the static rows array. AlbumSelectActivity groups
 * rows into albums and starts ImageSelectActivity for a result with the album name. Picking an
 * image decodes it into CropperActivity.pendingBitmap, starts CropperActivity carrying the
 * "openFrom" extra and finishes both picker screens. A second test checks that a null cursor shows
 * the error view.
 */
package solneza.profilephoto.picker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solneza.profilephoto.MainLooperWait.idleUntil;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.gallery.Album;
import app.gallery.Image;
import solneza.profilephoto.R;
import solneza.profilephoto.activities.CropperActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    /** The device's media store: rows of pictures, oldest first; selection is bucket name = arg. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so the test can fill it before Robolectric creates the provider instance; null
         * makes query return null.
         */
        static Object[][] rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (rows == null) {
                return null;
            }
            // Index order of each row array; every requested projection column is looked up here,
            // and a name not in this list gives index -1 and an ArrayIndexOutOfBoundsException.
            String[] columns = {"_id", "_display_name", "_data", "bucket_id", "bucket_display_name"};
            // Built with the caller's projection, so the columns come back in the order the caller
            // asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                // Any non-null selection is treated as a bucket-name filter against args[0]; the
                // selection text itself is never parsed.
                if (selection != null && !row[4].equals(args[0])) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[java.util.Arrays.asList(columns).indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a blank PNG of the given size into the cache directory and returns its path; only the
     * dimensions tell the files apart.
     */
    private static String png(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        idleUntil(done);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void albumThenImageReachesTheCropper() throws Exception {
        // Camera holds rows 1, 3 and 4, where row 3's file does not exist, and Screens holds row
        // 2. That gives two albums, Camera's cover b.png, and two Camera images with b.png first
        // and a.png (40x30) at position 1.
        MediaProvider.rows = new Object[][]{
            {1L, "a.png", png("a.png", 40, 30), 10L, "Camera"},
            {2L, "s.png", png("s.png", 10, 10), 20L, "Screens"},
            {3L, "gone.png", "/nowhere/gone.png", 10L, "Camera"},
            {4L, "b.png", png("b.png", 30, 50), 10L, "Camera"}};
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Intent start = new Intent().putExtra("openFrom", "openDrip");
        AlbumSelectActivity albums = Robolectric.buildActivity(AlbumSelectActivity.class, start).setup().get();
        // The adapter is set only once loading finishes, so the test waits for it before reading
        // the grid.
        await(() -> albums.adapter != null);
        // One album per bucket, newest first, its cover the newest picture that exists.
        assertEquals(2, albums.grid.getCount());
        assertEquals("Camera", ((Album) albums.albums.get(0)).name);
        assertTrue(((Album) albums.albums.get(0)).path.endsWith("b.png"));
        albums.grid.performItemClick(null, 0, 0);

        // The album screen starts the image screen for a result, passing the album's name.
        Intent next = shadowOf(albums).getNextStartedActivityForResult().intent;
        assertEquals("Camera", next.getStringExtra("album"));
        ImageSelectActivity images = Robolectric.buildActivity(ImageSelectActivity.class, next).setup().get();
        await(() -> images.adapter != null);
        assertEquals(2, images.grid.getCount());
        assertEquals("b.png", ((Image) images.images.get(0)).name);
        // Position 1 is a.png, which is why pendingBitmap must be 40 wide and 30 high.
        images.grid.performItemClick(null, 1, 1);

        Intent crop = shadowOf(images).getNextStartedActivity();
        assertEquals(CropperActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("openDrip", crop.getStringExtra("openFrom"));
        assertEquals(40, CropperActivity.pendingBitmap.getWidth());
        assertEquals(30, CropperActivity.pendingBitmap.getHeight());
        assertTrue(images.isFinishing());
        // Once the album screen receives RESULT_OK for that request, it finishes as well.
        shadowOf(albums).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(albums.isFinishing());
    }

    @Test
    public void aNullCursorShowsTheError() throws Exception {
        MediaProvider.rows = null;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        AlbumSelectActivity albums = Robolectric.buildActivity(AlbumSelectActivity.class).setup().get();
        // With a null cursor, the error text shows and the loader is hidden.
        await(() -> albums.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, albums.findViewById(R.id.loader).getVisibility());
    }
}
