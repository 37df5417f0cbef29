/*
 * Checks CropperActivity on a 40x20 picture of four coloured quarters. Turn and flip buttons
 * change which colours reach the top corners of the 20x20 square that getCroppedBitmap returns.
 * Done starts, for each openFrom value, the matching editor for result with request code 900 and
 * hands it the square through that editor's static bitmap.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static solneza.profilephoto.MainLooperWait.idleUntil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import solneza.profilephoto.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropperActivityTest {
    /** A 40x20 picture in quarters: red, green over blue, yellow. */
    private static CropperActivity start(String openFrom) {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            // i % 2 picks the column start (0 or 20) and i / 2 the row start (0 or 10). So red is
            // at (0,0), green at (20,0), blue at (0,10) and yellow at (20,10).
            canvas.drawRect(i % 2 * 20, i / 2 * 10, i % 2 * 20 + 20, i / 2 * 10 + 10, paint);
        }
        // Set before the activity is built, which is how the picture reaches it.
        CropperActivity.pendingBitmap = bitmap;
        Intent intent = new Intent().putExtra("openFrom", openFrom);
        return Robolectric.buildActivity(CropperActivity.class, intent).setup().get();
    }

    /** Clicks the view, then checks the top corners of the 20x20 square the cropper gives. */
    private static void click(CropperActivity activity, int id, int topLeft, int topRight) {
        activity.findViewById(id).performClick();
        Bitmap square = activity.cropImageView.getCroppedBitmap();
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
        // (2, 2) and (17, 2) sit a few pixels inside the left and right ends of the top row.
        assertEquals(topLeft, square.getPixel(2, 2));
        assertEquals(topRight, square.getPixel(17, 2));
    }

    @Test
    public void turnsAndMirrorsThePicture() {
        CropperActivity activity = start("openProfile");
        // The clicks build on each other. A first iRight brings the left column up, bottom first,
        // so blue then red. iLeft undoes it, and a second iLeft brings up the right column, green
        // then yellow.
        click(activity, R.id.iRight, Color.BLUE, Color.RED);
        click(activity, R.id.iLeft, Color.RED, Color.GREEN);
        click(activity, R.id.iLeft, Color.GREEN, Color.YELLOW);
        click(activity, R.id.iRight, Color.RED, Color.GREEN);
        // iVertical swaps left and right (red, green becomes green, red) and undoes itself.
        // iHorizontal swaps top and bottom, bringing up blue and yellow.
        click(activity, R.id.iVertical, Color.GREEN, Color.RED);
        click(activity, R.id.iVertical, Color.RED, Color.GREEN);
        click(activity, R.id.iHorizontal, Color.BLUE, Color.YELLOW);
    }

    @Test
    public void doneOpensTheEditorOfOpenFromWithTheSquare() throws InterruptedException {
        // Three arrays are index-aligned: openFrom[i] is expected to open editors[i] and fill
        // handed[i].
        String[] openFrom = {"openProfile", "openDrip", "openPattern", "openEdit"};
        Class<?>[] editors = {ProfileActivity.class, DripActivity.class, PatternActivity.class, AdjustActivity.class};
        for (int i = 0; i < 4; i++) {
            CropperActivity activity = start(openFrom[i]);
            activity.findViewById(R.id.ivDone).performClick();
            // The activity finishes only after Done's work ends, so the looper runs until
            // isFinishing turns true.
            idleUntil(activity::isFinishing);
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(editors[i].getName(), next.intent.getComponent().getClassName());
            assertEquals(900, next.requestCode);
            // Read after the wait, since Done fills these static fields.
            Bitmap[] handed = {ProfileActivity.profileBitmap, DripActivity.sourceBitmap, PatternActivity.inputBitmap, AdjustActivity.sourceBitmap};
            assertEquals(20, handed[i].getWidth());
            assertEquals(20, handed[i].getHeight());
            // Green at the top right means the square was handed over unturned.
            assertEquals(Color.GREEN, handed[i].getPixel(17, 2));
        }
    }
}
