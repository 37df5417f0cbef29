/*
 * Tests ProfileActivity under Robolectric with native graphics: frame tabs, the tool panels, the
 * seek bars, the mirror buttons and the exit dialog. setUp gets everything ready before the
 * activity is built. It routes HTTP to a closed loopback port, runs AsyncTasks inline, installs
 * ImageHostStandIn on the application and seeds the static profileBitmap, then idles the main
 * looper for 100 ms. The helpers waitFor, pick and assertFrameShown step the paused main looper
 * until a condition holds, then assert it, so a condition that never comes true fails the test.
 * tearDown clears both proxy properties so later test classes do not inherit them.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solneza.profilephoto.MainLooperWait.idleUntil;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import imagehost.ImageHostStandIn;
import solneza.profilephoto.R;

/** The profile editor: frames from the image host, the tool panels, bars, mirrors and exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest {
    /**
     * Rebuilt by setUp for every test; the tests read its package-visible views such as
     * backgroundView, loadingImage, imgView and toolList directly.
     */
    private ProfileActivity activity;

    @Before
    public void setUp() {
        // Offline: the connection check goes to a closed port on this machine.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        // The executor runs each AsyncTask's background work synchronously on the calling thread,
        // so tasks the activity starts have finished by the time the starting call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImageHostStandIn.install(RuntimeEnvironment.getApplication());
        // This must be set before buildActivity, because the first test checks with assertSame
        // that imgView shows this exact instance.
        ProfileActivity.profileBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Runs the main-looper tasks due within the next 100 ms, letting callbacks posted during
        // setup finish before any test begins.
        idle(100);
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier done) {
        // idleUntil may return while done is still false, so the condition is checked once more as
        // an assertion to turn a timeout into a failure.
        idleUntil(done);
        assertTrue(done.getAsBoolean());
    }

    private void pick(int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // A ViewHolder exists only after the RecyclerView has laid out that position, so the click
        // waits for it; the 20 ms idle afterwards lets the click's posted work run.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(20);
    }

    /** Waits until iBg shows the host's file at path, compared at a pixel on the frame's ring. */
    private void assertFrameShown(String path) throws IOException {
        // The expected colour is read at pixel (32, 4) of the file under stubs/imagehost, and the
        // same pixel of backgroundView's bitmap must match it.
        int expected;
        try (InputStream in = new FileInputStream("stubs/imagehost/" + path)) {
            expected = BitmapFactory.decodeStream(in).getPixel(32, 4);
        }
        waitFor(() -> activity.backgroundView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap().getPixel(32, 4) == expected);
        // Once the frame is showing, the loading indicator must already be hidden.
        assertEquals(View.GONE, activity.loadingImage.getVisibility());
    }

    private View visibleOnly() {
        View shown = null;
        // Exactly one of the three panels may be visible: a second visible panel fails the null
        // check, and the method returns null if none is visible.
        for (int id : new int[]{R.id.iProfile, R.id.iAdjust, R.id.iStickers}) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = activity.findViewById(id);
            }
        }
        return shown;
    }

    @Test
    public void framesOfEachTabLoadFromTheImageHostIntoTheBackground() throws IOException {
        assertSame(ProfileActivity.profileBitmap, ((BitmapDrawable) activity.imgView.getDrawable()).getBitmap());
        TabLayout tabs = activity.findViewById(R.id.tabProfile);
        // Three tabs, with the second labelled Neon and the first selected at start.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Neon", tabs.getTabAt(1).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());

        pick(R.id.rvBg, 1);
        assertFrameShown("frame/classic_2.png");

        // Selecting the third tab swaps backgroundList's adapter to one with three frames, so
        // position 0 then loads floral_1.
        tabs.getTabAt(2).select();
        idle(20);
        assertEquals(3, activity.backgroundList.getAdapter().getItemCount());
        pick(R.id.rvBg, 0);
        assertFrameShown("frame/floral_1.png");

        // For a path the host has no file for, the test only requires the loading indicator to
        // become visible.
        ProfileActivity.loadImage(activity, "https://i.postimg.cc/frame/missing.png");
        waitFor(() -> activity.loadingImage.getVisibility() == View.VISIBLE);
    }

    @Test
    public void toolStripShowsOnePanelAndTheBarsTurnTintAndMirrorTheFrame() {
        // The three tool entries map in order to the panels checked by visibleOnly: position 0 to
        // iProfile, 1 to iAdjust and 2 to iStickers.
        assertEquals(3, activity.toolList.getAdapter().getItemCount());
        assertSame(activity.findViewById(R.id.iProfile), visibleOnly());
        pick(R.id.rvTool, 1);
        assertSame(activity.findViewById(R.id.iAdjust), visibleOnly());
        pick(R.id.rvTool, 2);
        assertSame(activity.findViewById(R.id.iStickers), visibleOnly());
        pick(R.id.rvTool, 0);
        assertSame(activity.findViewById(R.id.iProfile), visibleOnly());

        ImageView frame = activity.backgroundView;
        SeekBar rotate = activity.findViewById(R.id.sbRotate);
        // Progress 75 rotates the frame to 180 degrees and progress 25 to -180 degrees.
        rotate.setProgress(75);
        assertEquals(180f, frame.getRotation(), 0f);
        rotate.setProgress(25);
        assertEquals(-180f, frame.getRotation(), 0f);

        SeekBar hue = activity.findViewById(R.id.sbColor);
        ColorMatrix matrix = new ColorMatrix();
        // Progress 160 gives a non-identity colour matrix, while 100 gives the identity matrix, so
        // progress 100 means no tint; getColorMatrix overwrites the same reused matrix each time.
        hue.setProgress(160);
        ((ColorMatrixColorFilter) frame.getColorFilter()).getColorMatrix(matrix);
        assertNotEquals(new ColorMatrix(), matrix);
        hue.setProgress(100);
        ((ColorMatrixColorFilter) frame.getColorFilter()).getColorMatrix(matrix);
        assertEquals(new ColorMatrix(), matrix);

        // Each mirror click toggles its axis between 0 and 180 degrees: ivHorizontal drives
        // rotationY and ivVertical drives rotationX, so a second horizontal click brings rotationY
        // back to 0.
        activity.findViewById(R.id.ivHorizontal).performClick();
        activity.findViewById(R.id.ivVertical).performClick();
        assertEquals(180f, frame.getRotationY(), 0f);
        assertEquals(180f, frame.getRotationX(), 0f);
        activity.findViewById(R.id.ivHorizontal).performClick();
        assertEquals(0f, frame.getRotationY(), 0f);
    }

    @Test
    public void exitDialogCancelKeepsTheEditorAndDiscardClosesIt() {
        // Back press and ivClose each open a confirm dialog. Cancel dismisses it and keeps the
        // activity running, while discard finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textViewCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivClose).performClick();
        // getLatestDialog now returns the dialog opened by ivClose, not the first one that was
        // cancelled.
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.findViewById(R.id.textViewDiscard).performClick();
        assertFalse(second.isShowing());
        assertTrue(activity.isFinishing());
    }
}
