/*
 * Scripts touch gestures through the editors' overlay views and the erase screen's zoom layout. A
 * drag must move the photo by exactly the finger's travel, and a pinch must scale and turn it with
 * the fingers. fingers builds multi-pointer MotionEvents, and drag and pinch build whole gestures
 * from them; EraseActivityTest and PatternActivityTest reuse both. The editors are built through
 * the other test classes' helpers, which set the static bitmaps each editor reads.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static solneza.profilephoto.activities.PatternActivityTest.photo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import solneza.profilephoto.R;
import tools.EditTool;

/** Fingers on the photo through each editor's overlay, and on the erase screen's zoom. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PhotoGestureTest {

    /** Fingers at x, y pairs, the first with pointer id 0. */
    private static MotionEvent fingers(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Pointer ids equal their indices; the trailing arguments are meta state 0, button state
        // 0, x and y precision 1, then device, edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** One finger from (x, y) by (dx, dy) in equal moves. */
    static void drag(View through, float x, float y, float dx, float dy, int moves) {
        through.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, x, y));
        for (int i = 1; i <= moves; i++) {
            // Move i lies i/moves of the way along, so the last MOVE and the UP share the end
            // point and the total travel is exactly (dx, dy).
            through.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, x + dx * i / moves, y + dy * i / moves));
        }
        through.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, x + dx, y + dy));
    }

    /**
     * Two fingers about (x, y), from span `from` side by side to span `to` turned by `turn` degrees,
     * in equal moves; the scale of `moved` rises at each move.
     */
    static void pinch(View through, View moved, float x, float y, float from, float to, float turn, int moves) {
        // Both fingers start on one horizontal line, `from` apart and centred on (x, y).
        float[] at = {x - from / 2, y, x + from / 2, y};
        through.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, at[0], at[1]));
        // Index 1 in the action's pointer bits marks the second finger going down while the event
        // carries both positions.
        through.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at));
        for (int i = 1; i <= moves; i++) {
            float scale = moved.getScaleX();
            // The span grows linearly and the pair turns an equal share each move about a fixed
            // centre; from 60 to 120 in 4 moves with a 90 degree turn gives spans 75, 90, 105, 120
            // at 22.5, 45, 67.5, 90 degrees.
            double half = (from + (to - from) * i / moves) / 2;
            double angle = Math.toRadians(turn * i / moves);
            float dx = (float) (half * Math.cos(angle));
            float dy = (float) (half * Math.sin(angle));
            at = new float[]{x - dx, y - dy, x + dx, y + dy};
            through.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, at));
            // Each move is compared with the scale just before it, so every single move must
            // enlarge the view, not only the gesture as a whole.
            assertTrue("move " + i + " of " + moves, moved.getScaleX() > scale);
        }
        // The second finger lifts first at the final positions, then the first finger ends the
        // gesture.
        through.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at));
        through.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, at[0], at[1]));
    }

    private static ProfileActivity profile() {
        // ProfileActivity reads its photo from the static profileBitmap, so it is set before the
        // build.
        ProfileActivity.profileBitmap = photo();
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @Test
    public void dragThroughEachEditorsOverlayMovesThePhotoByTheFingersDistance() {
        ProfileActivity profile = profile();
        PatternActivity pattern = PatternActivityTest.start(photo());
        DripActivity drip = DripActivityTest.start(photo());
        View[][] overlayAndPhoto = {
                {profile.findViewById(R.id.ivRound), profile.imgView},
                {pattern.findViewById(R.id.ivRound), pattern.imageView},
                {drip.findViewById(R.id.ivFront), drip.resultImage}};
        for (View[] editor : overlayAndPhoto) {
            drag(editor[0], 100, 100, 40, 20, 4);
            assertEquals(40f, editor[1].getTranslationX(), 0.01f);
            assertEquals(20f, editor[1].getTranslationY(), 0.01f);
            // The expected (30, 50) is the sum of both drags, (40, 20) plus (-10, 30), so each
            // drag must add to the offset rather than set it from where the touch starts.
            drag(editor[0], 150, 150, -10, 30, 3);
            assertEquals(30f, editor[1].getTranslationX(), 0.01f);
            assertEquals(50f, editor[1].getTranslationY(), 0.01f);
        }
    }

    @Test
    public void pinchFollowsTheFingersSpanAndTurnOnTheOverlayAndTheEraseZoom() throws Exception {
        ProfileActivity profile = profile();
        View overlay = profile.findViewById(R.id.ivRound);
        // Span 60 to 120 means scale 2, and the 90 degree turn means rotation 90.
        pinch(overlay, profile.imgView, overlay.getWidth() / 2f, overlay.getHeight() / 2f, 60, 120, 90, 4);
        assertEquals(2f, profile.imgView.getScaleX(), 0.01f);
        assertEquals(90f, profile.imgView.getRotation(), 0.1f);

        Bitmap blue = photo();
        blue.eraseColor(Color.BLUE);
        EraseActivity erase = EraseActivityTest.open(blue);
        erase.onToolSelected(EditTool.ZOOM);
        View layout = erase.mainLayout;
        int[] at = new int[2];
        // Events go through the root view, so the layout's centre is taken in window coordinates.
        layout.getLocationInWindow(at);
        float x = at[0] + layout.getWidth() / 2f;
        float y = at[1] + layout.getHeight() / 2f;
        pinch(layout.getRootView(), layout, x, y, 40, 80, 0, 2);
        assertEquals(2f, layout.getScaleX(), 0.01f);
        // Doubling the span again takes the scale from 2 to 4, so each pinch multiplies the
        // current zoom; ten moves end at the same factor as two.
        pinch(layout.getRootView(), layout, x, y, 40, 80, 0, 10);
        assertEquals(4f, layout.getScaleX(), 0.01f);
    }
}
