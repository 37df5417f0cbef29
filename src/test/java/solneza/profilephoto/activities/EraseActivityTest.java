/*
 * Exercises EraseActivity on a 320 x 470 px mdpi screen, where photo coordinates turn into canvas
 * coordinates through the padding and scale given in the class comment. open sets the static
 * PatternActivity.outputBitmap and EraseActivity.cachedBitmap, builds the screen as the pattern
 * editor would and waits until drawView exists. The helpers then feed touches to drawView and read
 * pixels from its current image. The tests cover handing the result back to the pattern editor,
 * undo and redo, erasing a colour region up to a threshold, lasso cuts, restore and pinch zoom.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solneza.profilephoto.MainLooperWait.idleUntil;
import static solneza.profilephoto.activities.PhotoGestureTest.pinch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import solneza.profilephoto.R;
import tools.EditTool;

/**
 * The erase screen on a 320 x 470 px screen: a 100 x 100 photo padded by 42 px fills the
 * 320 x 320 canvas, so photo column c is canvas x 73 + 1.74 c (the same for rows).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class EraseActivityTest {

    /** Opens the screen as the pattern editor does and waits for the import. */
    static EraseActivity open(Bitmap photo) throws InterruptedException {
        PatternActivity.outputBitmap = photo;
        EraseActivity.cachedBitmap = photo;
        EraseActivity activity = Robolectric.buildActivity(EraseActivity.class, new Intent().putExtra("openFrom", "openPattern")).setup().get();
        // Undo pressed before the canvas exists must give the import warning toast instead of
        // taking an undo step.
        activity.findViewById(R.id.imageViewUndo).performClick();
        assertEquals(activity.getString(R.string.import_img_warning), ShadowToast.getTextOfLatestToast());
        // 20 ms of looper time lets the delayed import start; idleUntil then waits for drawView to
        // be created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        idleUntil(() -> activity.drawView != null);
        assertNotNull(activity.drawView);
        return activity;
    }

    private static Bitmap photo(int color) {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }

    /** One finger from the first point through the others. */
    private static void drag(View view, float... xy) {
        // xy must hold whole x, y pairs: the first pair is the DOWN and each later pair a MOVE, so
        // a single pair is a tap.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
        // UP repeats the last point, so the stroke ends where it last moved.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    private static int alpha(EraseActivity activity, int x, int y) {
        // drawView.image is read fresh each time because undo and redo replace the bitmap object.
        return Color.alpha(activity.drawView.image.getPixel(x, y));
    }

    /** Undo or redo button; its thread posts the step to the UI thread. */
    private static void press(EraseActivity activity, int id) {
        Bitmap before = activity.drawView.image;
        activity.findViewById(id).performClick();
        // Undo and redo put a new bitmap in place from another thread, so the wait is on the
        // reference changing rather than on a pixel value.
        idleUntil(() -> activity.drawView.image != before);
    }

    @Test
    public void erasedPhotoGoesBackToThePatternEditor() throws Exception {
        Bitmap photo = photo(Color.BLUE);
        EraseActivity activity = open(photo);
        assertFalse(activity.undoView.isEnabled());
        // With c = (x - 73) / 1.74, canvas x 100 to 200 at y 160 covers photo columns about 16 to
        // 73 on row 50. Photo (44, 50) is inside the stroke and (44, 10) lies 70 px above it.
        drag(activity.drawView, 100, 160, 200, 160);
        assertTrue(activity.undoView.isEnabled());
        activity.findViewById(R.id.ivDone).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Done writes the result to PatternActivity.outputBitmap at the photo's own 100 px width,
        // without the 42 px padding used while editing.
        Bitmap result = PatternActivity.outputBitmap;
        assertEquals(100, result.getWidth());
        assertEquals(0, Color.alpha(result.getPixel(44, 50)));
        assertEquals(Color.BLUE, result.getPixel(44, 10));
        assertFalse(photo.isRecycled());
    }

    @Test
    public void undoAndRedoStepThroughTheStrokes() throws Exception {
        EraseActivity activity = open(photo(Color.BLUE));
        // Two strokes give two undo steps; the first undo removes the newer stroke at y 200 and
        // leaves the one at y 120.
        drag(activity.drawView, 100, 120, 200, 120);
        drag(activity.drawView, 100, 200, 200, 200);
        press(activity, R.id.imageViewUndo);
        assertEquals(255, alpha(activity, 150, 200));
        assertEquals(0, alpha(activity, 150, 120));
        assertTrue(activity.redoView.isEnabled());
        press(activity, R.id.imageViewUndo);
        assertEquals(255, alpha(activity, 150, 120));
        assertFalse(activity.undoView.isEnabled());
        press(activity, R.id.imageViewRedo);
        assertEquals(0, alpha(activity, 150, 120));
        assertEquals(255, alpha(activity, 150, 200));
        // A new stroke drops the steps left to redo.
        drag(activity.drawView, 150, 250);
        assertFalse(activity.redoView.isEnabled());
    }

    @Test
    public void autoErasesTheTouchedColourRegionWithinThreshold() throws Exception {
        // Blue photo with a stripe 50 darker at columns 20-29 and a red right half.
        Bitmap photo = photo(Color.BLUE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, x >= 50 ? Color.RED : x >= 20 && x < 30 ? Color.rgb(0, 0, 205) : Color.BLUE);
            }
        }
        EraseActivity activity = open(photo);
        activity.onToolSelected(EditTool.MAGIC);
        // Canvas x 83 is photo column about 6, in the plain blue strip; 117 is about column 25, in
        // the stripe; 143 about 40, blue beyond it; 204 about 75, in the red half.
        drag(activity.drawView, 83, 160);
        assertEquals(0, alpha(activity, 83, 160));
        assertEquals(0, alpha(activity, 83, 80));
        // Threshold 30 stops at the stripe, so the blue beyond it stays too.
        assertEquals(255, alpha(activity, 117, 160));
        assertEquals(255, alpha(activity, 143, 160));

        activity.thresholdBar.setProgress(50);
        // The region is recomputed from onStopTrackingTouch, so the test calls it directly as a
        // finger release would. Threshold 50 equals the stripe's difference from blue (255 - 205),
        // so the region now crosses the stripe.
        shadowOf(activity.thresholdBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.thresholdBar);
        // isUpdating covers the recompute; the progress dialog must be gone once it clears.
        idleUntil(() -> !activity.drawView.isUpdating);
        assertFalse(activity.drawView.dialog.isShowing());
        assertEquals(0, alpha(activity, 117, 160));
        assertEquals(0, alpha(activity, 143, 160));
        // Red differs from blue far more than 50, so the red half stays.
        assertEquals(255, alpha(activity, 204, 160));
    }

    @Test
    public void lassoCutsInsideOrOutside() throws Exception {
        EraseActivity activity = open(photo(Color.BLUE));
        activity.onToolSelected(EditTool.LASSO);
        // Cutting before any lasso path exists must leave the photo untouched.
        activity.cutInView.performClick();
        assertEquals(255, alpha(activity, 150, 150));
        drag(activity.drawView, 100, 100, 200, 100, 200, 200, 100, 200);
        // A closed path starts an animation on the cut button, and the cut stops it.
        assertNotNull(activity.cutInView.getAnimation());
        activity.cutInView.performClick();
        assertNull(activity.cutInView.getAnimation());
        // (150, 150) lies inside the square from 100 to 200 and (90, 90) outside it, so cutting
        // inside and cutting outside give opposite alphas at these points.
        assertEquals(0, alpha(activity, 150, 150));
        assertEquals(255, alpha(activity, 90, 90));

        // undo brings back the uncut image, so the same square can be cut the other way.
        activity.drawView.undo();
        drag(activity.drawView, 100, 100, 200, 100, 200, 200, 100, 200);
        activity.cutOutView.performClick();
        assertEquals(255, alpha(activity, 150, 150));
        assertEquals(0, alpha(activity, 90, 90));
    }

    @Test
    public void restorePaintsThePhotoBackAndZoomLeavesItAlone() throws Exception {
        EraseActivity activity = open(photo(Color.BLUE));
        drag(activity.drawView, 100, 160, 200, 160);
        activity.onToolSelected(EditTool.RESTORE);
        drag(activity.drawView, 150, 160);
        assertEquals(Color.BLUE, activity.drawView.image.getPixel(150, 160));
        // (110, 160) is still within the erased stroke but outside the one restore tap at 150.
        assertEquals(0, alpha(activity, 110, 160));

        activity.onToolSelected(EditTool.ZOOM);
        // In zoom mode drawView declines a one-finger DOWN, so nothing is erased at (110, 120).
        assertFalse(activity.drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 110, 120, 0)));
        assertEquals(255, alpha(activity, 110, 120));
    }

    @Test
    public void restoreOfAWidePhotoPaintsItsOwnPixelsBack() throws Exception {
        // 100 x 50 with red columns 90-99, padded to 184 x 134 and shown at 320 x 233: canvas
        // (238, 116) is photo (95, 25).
        Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 90; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        EraseActivity activity = open(photo);
        // Erases across canvas x 200 to 245 on row 116, which takes in photo column 95 inside the
        // red columns.
        drag(activity.drawView, 200, 116, 245, 116);
        assertEquals(0, alpha(activity, 238, 116));
        activity.onToolSelected(EditTool.RESTORE);
        drag(activity.drawView, 238, 116);
        // Restore must paint back the photo's own red pixel here, which holds only if the wide
        // photo's mapping from canvas to photo is used.
        assertEquals(Color.RED, activity.drawView.image.getPixel(238, 116));
    }

    @Test
    public void pinchZoomsTheCanvasAndKeepsTheBrushSizeOnScreen() throws Exception {
        EraseActivity activity = open(photo(Color.BLUE));
        View canvas = activity.drawView;
        pinch(canvas, canvas, 150, 160, 100, 200, 0, 1);
        assertEquals(2.0f, canvas.getScaleX(), 0.01f);
        // After a 2 times zoom the brush size field still reads 10.
        assertEquals(10, activity.drawView.brushSize);
    }
}
