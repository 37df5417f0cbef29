/*
 * Drives sticker editing in ProfileActivity, PatternActivity and DripActivity through real touch
 * events. pick opens the stickers panel and adds an EditModeView to the iSquare container. touch
 * sends one press, move and release through that container. The sticker's points() array aims the
 * touches and checks the outcome: pairs 8 and 9 are the centre, 4 and 5 the bottom-right handle,
 * and 0 and 1 the corner whose handle deletes. Drawing is checked by comparing a snapshot of the
 * view with the sticker bitmap drawn alone.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solneza.profilephoto.MainLooperWait.idleUntil;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import imagehost.ImageHostStandIn;
import solneza.profilephoto.R;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;

/** Stickers picked in the three editors, then moved, scaled, turned, tapped and deleted by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class EditModeViewTest {
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ImageHostStandIn.install(app);
        ConfigurationInfo gles = new ConfigurationInfo();
        // reqGlEsVersion packs major << 16 | minor, so 0x20000 reports OpenGL ES 2.0.
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // All three editors get the same grey 200x200 photo before any of them is built.
        ProfileActivity.profileBitmap = photo;
        PatternActivity.inputBitmap = photo;
        DripActivity.sourceBitmap = photo;
    }

    @Test
    public void pickedStickerAppearsAndFollowsDragAndHandle() {
        for (Class<? extends Activity> editor : editors()) {
            // setup runs the activity through create, start, resume and a visible layout, so views
            // have sizes before any touch.
            Activity activity = Robolectric.buildActivity(editor).setup().get();
            ViewGroup square = activity.findViewById(R.id.iSquare);
            // A sticker just picked starts in edit mode.
            EditModeView sticker = pick(activity, square, 0);
            assertTrue(sticker.inEdit);

            float[] p = sticker.points();
            // A drag that starts on the centre should move the sticker by the same (20, 10)
            // offset. The 0.5 px tolerance absorbs float rounding.
            touch(square, p[8], p[9], p[8] + 20, p[9] + 10);
            float[] moved = sticker.points();
            // The editor's class name is the failure message, telling which of the three editors
            // broke.
            assertEquals(editor.getName(), p[8] + 20, moved[8], 0.5f);
            assertEquals(p[9] + 10, moved[9], 0.5f);

            // The bottom-right handle dragged a quarter turn round the centre, half again as far.
            float cx = moved[8], cy = moved[9], dx = moved[4] - cx, dy = moved[5] - cy;
            // Turning (dx, dy) a quarter turn gives (-dy, dx), and scaling by 1.5 gives the
            // target. For example, a handle at (cx + 50, cy + 30) is dragged to (cx - 45, cy +
            // 75).
            touch(square, moved[4], moved[5], cx - dy * 1.5f, cy + dx * 1.5f);
            float[] turned = sticker.points();
            // The centre must stay put while the handle follows the finger. The 1 px tolerance on
            // the corner covers rounding of the scale and angle.
            assertEquals(cx, turned[8], 0.5f);
            assertEquals(cx - dy * 1.5f, turned[4], 1f);
            assertEquals(cy + dx * 1.5f, turned[5], 1f);

            // In edit mode the frame and handles are drawn over the sticker; out of it, the sticker alone.
            assertFalse(draw(sticker, true).sameAs(alone(sticker)));
            assertTrue(draw(sticker, false).sameAs(alone(sticker)));
        }
    }

    @Test
    public void tapPicksTheOneStickerInEditAndHandleDeletes() {
        for (Class<? extends Activity> editor : editors()) {
            Activity activity = Robolectric.buildActivity(editor).setup().get();
            ViewGroup square = activity.findViewById(R.id.iSquare);
            // Only the first sticker exists here, so its bitmap is the reference for the second.
            EditModeView first = pick(activity, square, 0);
            // The second tab lists other stickers: its first one is not the first tab's first one.
            ((TabLayout) activity.findViewById(R.id.tabStickers)).getTabAt(1).select();
            // Picking a second sticker is expected to take edit mode away from the first.
            EditModeView second = pick(activity, square, 0);
            // sameAs compares pixels, so a different bitmap shows a different sticker was added.
            assertFalse(second.bitmap.sameAs(first.bitmap));
            assertFalse(first.inEdit);
            assertTrue(second.inEdit);

            // The second is dragged aside, then a tap where only the first lies edits the first.
            float[] p = second.points();
            // For an unturned sticker, p[2] - p[0] is its width. Moving it right by that plus 10
            // px clears the first sticker's centre.
            touch(square, p[8], p[9], p[8] + p[2] - p[0] + 10, p[9]);
            float[] q = first.points();
            // A press and release on one spot with no travel counts as a tap.
            touch(square, q[8], q[9], q[8], q[9]);
            assertTrue(editor.getName(), first.inEdit);
            assertFalse(second.inEdit);

            int count = square.getChildCount();
            // q[0], q[1] is the corner with the delete handle. Tapping it removes first from the
            // square and leaves second in place.
            touch(square, q[0], q[1], q[0], q[1]);
            assertEquals(count - 1, square.getChildCount());
            assertEquals(-1, square.indexOfChild(first));
            assertTrue(square.indexOfChild(second) >= 0);
        }
    }

    private static ArrayList<Class<? extends Activity>> editors() {
        ArrayList<Class<? extends Activity>> list = new ArrayList<>();
        list.add(ProfileActivity.class);
        list.add(PatternActivity.class);
        list.add(DripActivity.class);
        return list;
    }

    /** Opens the stickers panel from the tool strip, picks sticker i of the first tab, waits for its image. */
    private static EditModeView pick(Activity activity, ViewGroup square, int i) {
        ArrayList<View> found = new ArrayList<>();
        // The match can be a label inside the clickable tool. The loop climbs parents until one
        // has a click listener, and the cast fails with ClassCastException if the climb passes the
        // root view.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.stickers), View.FIND_VIEWS_WITH_TEXT);
        View tool = found.get(0);
        while (!tool.hasOnClickListeners()) {
            tool = (View) tool.getParent();
        }
        tool.performClick();
        RecyclerView list = activity.findViewById(R.id.rvStickers);
        // The RecyclerView binds items on later layout passes, so the main looper runs until
        // position i has a holder.
        idleUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        int before = square.getChildCount();
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // The new sticker is appended, so it sits at the index equal to the old child count.
        assertEquals(before + 1, square.getChildCount());
        EditModeView sticker = (EditModeView) square.getChildAt(before);
        // The sticker's image and its layout both arrive later, so the wait covers both the bitmap
        // and a non-zero width.
        idleUntil(() -> sticker.bitmap != null && sticker.getWidth() > 0);
        assertNotNull(sticker.bitmap);
        return sticker;
    }

    /** A press at (x, y), one move to (x2, y2) and a release there, dispatched through the square. */
    private static void touch(ViewGroup square, float x, float y, float x2, float y2) {
        // All three events share the down time t and step 10 ms apart. The single move hands the
        // view the whole displacement at once.
        long t = SystemClock.uptimeMillis();
        square.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        square.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        square.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static Bitmap draw(EditModeView sticker, boolean inEdit) {
        sticker.setInEdit(inEdit);
        Bitmap shot = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(shot));
        return shot;
    }

    private static Bitmap alone(EditModeView sticker) {
        Bitmap shot = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        // The same matrix and paint as the view, with no frame or handles.
        new Canvas(shot).drawBitmap(sticker.bitmap, sticker.matrix, sticker.paint);
        return shot;
    }
}
