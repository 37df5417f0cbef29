/*
 * Drives DripActivity under Robolectric with native graphics on a 360 x 800 dp screen. It checks
 * that the photo is segmented, that the drip layers load, that the photo goes to the erase screen
 * and back, and how the colour modes behave. Each test goes through start, which sets
 * DripActivity's static sourceBitmap and editedBitmap before the activity is built, so every test
 * resets those statics rather than inheriting them. Row taps, on-screen checks and bitmap reads
 * reuse PatternActivityTest's helpers.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solneza.profilephoto.MainLooperWait.idleUntil;
import static solneza.profilephoto.activities.PatternActivityTest.assertOnScreen;
import static solneza.profilephoto.activities.PatternActivityTest.clickRow;
import static solneza.profilephoto.activities.PatternActivityTest.photo;
import static solneza.profilephoto.activities.PatternActivityTest.shown;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.editor.ui.ColorAdapter;
import imagehost.ImageHostStandIn;
import solneza.profilephoto.R;

/** The drip editor started with a cropped photo, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class DripActivityTest {

    /**
     * Installs ImageHostStandIn before the build and clears editedBitmap, so a bitmap left by an
     * earlier test cannot satisfy later assertions; passing null exercises the no-photo path.
     */
    static DripActivity start(Bitmap photo) {
        ImageHostStandIn.install(RuntimeEnvironment.getApplication());
        DripActivity.sourceBitmap = photo;
        DripActivity.editedBitmap = null;
        DripActivity activity = Robolectric.buildActivity(DripActivity.class).setup().get();
        // The condition never holds, so this only idles the main looper, letting work posted
        // during setup, such as the segmentation result, run before the caller reads editedBitmap.
        idleUntil(() -> false, 2);
        return activity;
    }

    /**
     * Relies on PorterDuffColorFilter's value equality with a SRC_ATOP filter of the given colour;
     * both layers must carry it, so tinting only one of them fails.
     */
    static void assertTint(int color, DripActivity activity) {
        PorterDuffColorFilter tint = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        assertEquals(tint, activity.backImage.getColorFilter());
        assertEquals(tint, activity.frontImage.getColorFilter());
    }

    @Test
    public void segmentationThenDripStyleLoadsBothLayers() throws Exception {
        Bitmap photo = photo();
        DripActivity activity = start(photo);
        assertNotNull(DripActivity.editedBitmap);
        assertNotSame(photo, DripActivity.editedBitmap);
        // The 60 x 60 photo is all red, so a red centre shows the edited bitmap keeps the photo's
        // content although it is a separate object.
        assertEquals(Color.RED, DripActivity.editedBitmap.getPixel(30, 30));
        assertSame(DripActivity.editedBitmap, shown(activity.resultImage));

        // Style 2 of iDrip.json: its back layer (first list) and front layer (second list).
        assertEquals(View.VISIBLE, activity.bgRecycler.getVisibility());
        clickRow(activity.bgRecycler, 1);
        // Both layers load asynchronously, so the wait needs each ImageView to hold a bitmap
        // before any pixel is compared.
        idleUntil(() -> shown(activity.backImage) != null && shown(activity.frontImage) != null);
        // The path is relative to the directory the tests run in.
        byte[] png = Files.readAllBytes(Paths.get("stubs/imagehost/drip/front_2.png"));
        Bitmap front = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(front.getPixel(32, 32), shown(activity.frontImage).getPixel(32, 32));
        assertNotSame(shown(activity.backImage), shown(activity.frontImage));

        // Erase gets the cut-out under request 1024; its result replaces it.
        activity.findViewById(R.id.ivErase).performClick();
        // Erase is started for a result, so its intent sits in the for-result queue, not the plain
        // started-activity queue.
        Intent erase = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("openDrip", erase.getStringExtra("openFrom"));
        // The erase screen reads its input from EraseActivity's static cachedBitmap, so the drip
        // editor must hand over this very bitmap.
        assertSame(DripActivity.editedBitmap, EraseActivity.cachedBitmap);
        // A new bitmap in editedBitmap plays the erase screen's output; after RESULT_OK arrives,
        // the drip editor must show whatever editedBitmap now holds.
        DripActivity.editedBitmap = photo();
        shadowOf(activity).receiveResult(erase, Activity.RESULT_OK, null);
        assertSame(DripActivity.editedBitmap, shown(activity.resultImage));
    }

    @Test
    public void withoutPhotoNothingIsAnalysed() {
        DripActivity activity = start(null);
        assertEquals(activity.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
        assertNull(DripActivity.editedBitmap);
        assertNull(activity.resultImage.getDrawable());
    }

    @Test
    public void colourModesToggleAndTint() {
        DripActivity activity = start(photo());
        // Stroke and fill of colour row 2; which one tints the layers depends on the mode, so both
        // are kept for the swap below.
        int stroke = Color.parseColor("#C2185B");
        int fill = Color.parseColor("#F8BBD0");
        // Each tool's panel has its room on screen: stickers, then drips.
        clickRow(activity.toolRecycler, 2);
        assertOnScreen(activity.findViewById(R.id.iStickers));
        clickRow(activity.toolRecycler, 0);
        assertOnScreen(activity.bgRecycler);
        // Colour tool: mode 3, the colour list alone.
        clickRow(activity.toolRecycler, 1);
        assertEquals(3, activity.mode);
        assertEquals(View.VISIBLE, activity.colorRecycler.getVisibility());
        assertOnScreen(activity.colorRecycler);
        assertEquals(View.GONE, activity.bgRecycler.getVisibility());
        // Mode 3: layers take the stroke colour, the canvas the fill colour.
        clickRow(activity.colorRecycler, 2);
        assertTint(stroke, activity);
        assertEquals(fill, ((ColorDrawable) activity.canvasLayout.getBackground()).getColor());

        // Row 0 switches to mode 2 with a fresh, non-reversed list, where the colours swap.
        RecyclerView.Adapter before = activity.colorRecycler.getAdapter();
        // The row view is kept so it can be tapped again after the adapter swap has left it
        // without an adapter position.
        View oldToggle = activity.colorRecycler.findViewHolderForAdapterPosition(0).itemView;
        clickRow(activity.colorRecycler, 0);
        assertEquals(2, activity.mode);
        ColorAdapter swapped = (ColorAdapter) activity.colorRecycler.getAdapter();
        assertNotSame(before, swapped);
        assertFalse(swapped.reversed);
        // A second tap on the swapped-out row has no position and changes nothing.
        oldToggle.performClick();
        assertEquals(2, activity.mode);
        assertSame(swapped, activity.colorRecycler.getAdapter());
        clickRow(activity.colorRecycler, 2);
        // Mode 2 swaps the pair: fill on the layers, stroke on the canvas.
        assertTint(fill, activity);
        assertEquals(stroke, ((ColorDrawable) activity.canvasLayout.getBackground()).getColor());

        // And back to mode 3.
        clickRow(activity.colorRecycler, 0);
        assertEquals(3, activity.mode);
        assertTrue(((ColorAdapter) activity.colorRecycler.getAdapter()).reversed);
    }
}
