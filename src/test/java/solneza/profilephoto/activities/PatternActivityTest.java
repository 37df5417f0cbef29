package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solneza.profilephoto.MainLooperWait.idleUntil;
import static solneza.profilephoto.activities.PhotoGestureTest.drag;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import imagehost.ImageHostStandIn;
import solneza.profilephoto.R;

/** The pattern editor started with a cropped photo, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PatternActivityTest {

    static PatternActivity start(Bitmap photo) {
        ImageHostStandIn.install(RuntimeEnvironment.getApplication());
        PatternActivity.inputBitmap = photo;
        PatternActivity.outputBitmap = null;
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class).setup().get();
        idleUntil(() -> false, 2);
        return activity;
    }

    /** A tap through the window on the part of the row that is on screen. */
    static void clickRow(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 50);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        swipe(row, 0.5f, 0.5f);
    }

    /** A finger through the window across the middle of a view on screen, from and to fractions of its width. */
    static void swipe(View view, float from, float to) {
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        float x = shown.left + shown.width() * from;
        drag(view.getRootView(), x, shown.centerY(), shown.width() * (to - from), 0, 1);
        idleUntil(() -> false, 1);
    }

    /** Laid out whole on the screen with a height of its own. */
    static void assertOnScreen(View panel) {
        Rect shown = new Rect();
        assertTrue(panel.getGlobalVisibleRect(shown));
        assertTrue(panel.getHeight() > 0);
        assertEquals(panel.getHeight(), shown.height());
    }

    static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        return photo;
    }

    /** The colour of the editor's square as drawn, at fractions of its width and height. */
    static int pixel(PatternActivity activity, float x, float y) {
        View square = activity.findViewById(R.id.iSquare);
        Bitmap drawn = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        square.draw(new Canvas(drawn));
        return drawn.getPixel((int) (x * drawn.getWidth()), (int) (y * drawn.getHeight()));
    }

    @Test
    public void segmentationThenPatternGradientAndColourBackgrounds() {
        // A person in the bottom right quarter of the photo, the rest transparent.
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas person = new Canvas(photo);
        person.clipRect(30, 30, 60, 60);
        person.drawColor(Color.RED);
        PatternActivity activity = start(photo);
        // The stand-in segmentation's foreground: a copy of the photo, shown and kept.
        assertNotNull(PatternActivity.outputBitmap);
        assertNotSame(photo, PatternActivity.outputBitmap);
        assertEquals(Color.RED, PatternActivity.outputBitmap.getPixel(30, 30));
        assertSame(PatternActivity.outputBitmap, shown(activity.imageView));

        // Pattern list (shown first): a pick resets the bars and loads the image behind the photo.
        activity.rotateSeekBar.setProgress(70);
        clickRow(activity.bgRecycler, 1);
        assertEquals(3, activity.selectedIndex);
        assertEquals(0, activity.rotateSeekBar.getProgress());
        idleUntil(() -> shown(activity.bgImage) != null);
        assertEquals(64, shown(activity.bgImage).getWidth());

        // Gradient tool: its list loads into the preview layer.
        clickRow(activity.toolRecycler, 2);
        clickRow(activity.colorRecycler, 0);
        assertEquals(2, activity.selectedIndex);
        idleUntil(() -> shown(activity.bgPreview) != null);
        assertNotNull(shown(activity.bgPreview));

        // Colour tool: a swatch replaces the gradient by a plain colour.
        clickRow(activity.toolRecycler, 1);
        clickRow(activity.colorRecycler, 2);
        assertEquals(1, activity.selectedIndex);
        assertNull(shown(activity.bgPreview));
        int colour = Color.parseColor("#F44336");
        assertEquals(colour, ((ColorDrawable) activity.bgPreview.getBackground()).getColor());

        // The colour shows around the pattern's shape (a band from corner to corner); the white
        // tint colours the shape alone.
        assertEquals(colour, pixel(activity, 0.9f, 0.1f));
        assertNotEquals(colour, pixel(activity, 0.3f, 0.3f));
        activity.findViewById(R.id.iWhite).performClick();
        assertEquals(Color.WHITE, pixel(activity, 0.3f, 0.3f));
        assertEquals(colour, pixel(activity, 0.9f, 0.1f));
    }

    @Test
    public void withoutPhotoNothingIsAnalysed() {
        PatternActivity activity = start(null);
        assertEquals(activity.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
        assertNull(PatternActivity.outputBitmap);
        assertNull(activity.imageView.getDrawable());
    }

    @Test
    public void toolPanelsBarsAndErase() {
        PatternActivity activity = start(photo());
        View adjust = activity.findViewById(R.id.iAdjust);
        View stickers = activity.findViewById(R.id.iStickers);
        View[] panels = {activity.bgRecycler, activity.colorRecycler, adjust, stickers};
        // Tool rows: pattern, colour, gradient, adjust, stickers; each shows its panel alone.
        View[] expected = {activity.bgRecycler, activity.colorRecycler, activity.colorRecycler, adjust, stickers};
        for (int row = 4; row >= 0; row--) {
            clickRow(activity.toolRecycler, row);
            for (View panel : panels) {
                assertEquals("row " + row, panel == expected[row] ? View.VISIBLE : View.GONE, panel.getVisibility());
            }
            assertOnScreen(expected[row]);
        }
        // Sticker tabs of iSticker.json, the first one listed.
        assertEquals(2, activity.stickerTabs.getTabCount());
        assertEquals(3, activity.stickerRecycler.getAdapter().getItemCount());

        // Bars turn and scale the pattern under a finger; the buttons tint and mirror it.
        clickRow(activity.toolRecycler, 3);
        SeekBar rotate = activity.findViewById(R.id.sbRotate);
        SeekBar zoom = activity.findViewById(R.id.sbZoom);
        swipe(rotate, 0.5f, 0.9f);
        assertTrue(rotate.getProgress() > 75);
        assertTrue(activity.bgImage.getRotation() > 180f);
        swipe(zoom, 0.1f, 0.5f);
        assertTrue(zoom.getProgress() > 40);
        assertTrue(activity.bgImage.getScaleX() > 3f);
        rotate.setProgress(25);
        assertEquals(-180f, activity.bgImage.getRotation(), 0f);
        rotate.setProgress(75);
        assertEquals(180f, activity.bgImage.getRotation(), 0f);
        zoom.setProgress(20);
        assertEquals(2f, activity.bgImage.getScaleX(), 0f);
        assertEquals(2f, activity.bgImage.getScaleY(), 0f);
        activity.findViewById(R.id.iWhite).performClick();
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), activity.bgImage.getColorFilter());
        activity.findViewById(R.id.iBlack).performClick();
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), activity.bgImage.getColorFilter());
        // Here "horizontal" flips top to bottom and "vertical" left to right; labels say so.
        TextView horizontal = activity.findViewById(R.id.ivHorizontal);
        horizontal.performClick();
        assertEquals(180f, activity.bgImage.getRotationX(), 0f);
        assertEquals(activity.getString(R.string.mirror_vertical), horizontal.getText().toString());
        TextView vertical = activity.findViewById(R.id.ivVertical);
        vertical.performClick();
        assertEquals(180f, activity.bgImage.getRotationY(), 0f);
        assertEquals(activity.getString(R.string.mirror_horizontal), vertical.getText().toString());

        // Erase gets the cut-out under request 1024; its result replaces the photo.
        activity.findViewById(R.id.ivErase).performClick();
        Intent erase = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EraseActivity.class.getName(), erase.getComponent().getClassName());
        assertEquals("openPattern", erase.getStringExtra("openFrom"));
        assertSame(PatternActivity.outputBitmap, EraseActivity.cachedBitmap);
        PatternActivity.outputBitmap = photo();
        shadowOf(activity).receiveResult(erase, Activity.RESULT_OK, null);
        assertSame(PatternActivity.outputBitmap, shown(activity.imageView));

        // Back opens the exit dialog; discard closes the editor.
        activity.findViewById(R.id.ivClose).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.textViewDiscard).performClick();
        assertTrue(activity.isFinishing());
    }
}
