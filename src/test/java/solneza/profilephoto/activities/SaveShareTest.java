/*
 * Tests the save, share and preview paths of ProfileActivity, PatternActivity and DripActivity,
 * each in EDITORS order. setUp clears FileProvider's cached roots, runs AsyncTasks inline,
 * installs ImageHostStandIn and gives all three editors the same red 60x60 bitmap as input. ivDone
 * must write the iSquare canvas as a PNG into Pictures/ProfilePhoto and start ShareActivity with
 * that path in the "img" extra. ShareActivity's buttons must each start a chooser wrapping
 * ACTION_SEND, with a content URI to that PNG. Other tests check that the canvas is drawn on the
 * main thread when the save runs on a background executor, and that the preview snapshot reaches
 * all four PreviewActivity views.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solneza.profilephoto.MainLooperWait.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch.BitmapHolder;
import imagehost.ImageHostStandIn;
import solneza.profilephoto.R;

/** Preview, save and share from the three editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * Each test loops over these editors in this order, so after a loop ends the values left over
     * come from DripActivity.
     */
    private static final List<Class<? extends Activity>> EDITORS = List.of(ProfileActivity.class, PatternActivity.class, DripActivity.class);

    @Before
    public void setUp() throws Exception {
        // This must run before any editor saves or shares, so that content URIs are built from
        // this test's external storage folder.
        forgetProviderRoots();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImageHostStandIn.install(RuntimeEnvironment.getApplication());
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // A solid non-blank colour makes the pixel-exact sameAs checks on the saved PNG
        // meaningful.
        photo.eraseColor(Color.rgb(200, 40, 40));
        ProfileActivity.profileBitmap = photo;
        PatternActivity.inputBitmap = photo;
        DripActivity.sourceBitmap = photo;
    }

    /** FileProvider keeps the roots it read first; each test has its own external storage folder. */
    static void forgetProviderRoots() throws Exception {
        // sCache is a private static map inside FileProvider; clearing it through reflection
        // forces the next URI lookup to read the provider paths again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() {
        // Runs every main-looper task that is already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap snapshot(View view) {
        // Draws the view at its laid-out size; a view that has not been laid out has width or
        // height 0, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void eachEditorSavesTheCanvasAsPngAndEachButtonSharesIt() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/ProfilePhoto");
        // These are kept outside the loop so the share checks below use the last editor's intent
        // and decoded PNG.
        Intent shareIntent = null;
        Bitmap saved = null;
        for (Class<? extends Activity> type : EDITORS) {
            Activity editor = open(type, null);
            editor.findViewById(R.id.ivDone).performClick();
            idle();
            // The canvas is snapshotted after the save, and the decoded file must match it pixel
            // for pixel via sameAs.
            Bitmap canvas = snapshot(editor.findViewById(R.id.iSquare));
            shareIntent = shadowOf(editor).getNextStartedActivity();
            // The editor's simple name is the assertion message, so a failure shows which editor
            // broke.
            assertEquals(type.getSimpleName(), ShareActivity.class.getName(), shareIntent.getComponent().getClassName());
            File png = new File(shareIntent.getStringExtra("img"));
            assertEquals(folder, png.getParentFile());
            assertTrue(png.getName().endsWith(".png"));
            saved = BitmapFactory.decodeFile(png.getPath());
            assertTrue(type.getSimpleName(), saved.sameAs(canvas));
        }

        ShareActivity share = (ShareActivity) open(ShareActivity.class, shareIntent);
        int[] buttons = {R.id.ivFb, R.id.ivInsta, R.id.ivTwitter, R.id.ivWhats, R.id.ivOther};
        // Matches buttons by index; the null for ivOther means its send intent names no package,
        // leaving the chooser unrestricted.
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.twitter.android", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            // Reading the URI through the content resolver shows that FileProvider serves the
            // saved file, and the decoded bitmap must equal the PNG on disk.
            try (InputStream in = share.getContentResolver().openInputStream(uri)) {
                assertTrue(BitmapFactory.decodeStream(in).sameAs(saved));
            }
        }
        share.findViewById(R.id.ivClose).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void eachEditorDrawsItsCanvasOnTheUiThreadWhenTheSaveRunsInTheBackground() {
        ExecutorService background = Executors.newSingleThreadExecutor();
        // A single background thread replaces the inline executor, so the save's background work
        // runs off the main thread.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Set<Thread> drawnOn = ConcurrentHashMap.newKeySet();
        for (Class<? extends Activity> type : EDITORS) {
            Activity editor = open(type, null);
            ViewGroup canvas = editor.findViewById(R.id.iSquare);
            // This full-size child records every thread that calls its onDraw; a concurrent set is
            // used because a drawing thread other than the test thread may add to it.
            canvas.addView(new View(editor) {
                @Override
                protected void onDraw(Canvas c) {
                    drawnOn.add(Thread.currentThread());
                }
            }, new ViewGroup.LayoutParams(-1, -1));
            idle();
            editor.findViewById(R.id.ivDone).performClick();
            // The share activity starts only after the background result is posted back, so the
            // main looper is stepped until it appears.
            idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
            assertEquals(type.getSimpleName(), ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        }
        background.shutdown();
        // Across all three editors, every recorded draw happened on the main looper's thread.
        assertEquals(Set.of(Looper.getMainLooper().getThread()), drawnOn);
    }

    @Test
    public void eachEditorPreviewShowsItsSnapshotInTheFourViews() {
        for (Class<? extends Activity> type : EDITORS) {
            Activity editor = open(type, null);
            // ivPreview stores a snapshot of iSquare in the static BitmapHolder.previewBitmap
            // before starting PreviewActivity, and a fresh snapshot must match it.
            editor.findViewById(R.id.ivPreview).performClick();
            Intent next = shadowOf(editor).getNextStartedActivity();
            assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(type.getSimpleName(), BitmapHolder.previewBitmap.sameAs(snapshot(editor.findViewById(R.id.iSquare))));

            PreviewActivity preview = (PreviewActivity) open(PreviewActivity.class, next);
            for (ImageView view : new ImageView[]{preview.fb, preview.insta, preview.whatsapp, preview.tweet}) {
                // The fb, insta, whatsapp and tweet views must all show that same instance, not
                // copies.
                assertSame(BitmapHolder.previewBitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
            }
            preview.findViewById(R.id.ivClose).performClick();
            assertTrue(preview.isFinishing());
        }
    }
}
