/*
 * Checks the launch flow under Robolectric: the splash screen's fallback timer into MainActivity,
 * where each home button leads, and the permission request made when media access is missing.
 * Waits advance the main looper's clock instead of real time.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import solneza.profilephoto.R;
import solneza.profilephoto.picker.activities.AlbumSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void splashOpensMainAfterEightSecondsWhenNoAdLoads() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 7900 ms is just short of the timer, so nothing has started yet; the next 100 ms make
        // eight seconds, when MainActivity starts and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenPickerWorksAndMoreApps() {
        Application app = RuntimeEnvironment.getApplication();
        // With READ_MEDIA_IMAGES granted, the picker buttons start the picker directly instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // The arrays run in parallel: the button at each index must open AlbumSelectActivity
        // carrying the openFrom value at the same index.
        int[] buttons = {R.id.btnProfile, R.id.btnDrip, R.id.btnPattern, R.id.btnEdit};
        String[] openFrom = {"openProfile", "openDrip", "openPattern", "openEdit"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass reads only the
            // start caused by its own click.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(AlbumSelectActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(openFrom[i], intent.getStringExtra("openFrom"));
        }
        main.findViewById(R.id.btnWork).performClick();
        assertEquals(WorkActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnMoreApps).performClick();
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.developer.example/apps/index.html", view.getDataString());
    }

    @Test
    public void withoutPermissionTheTabAsksForIt() {
        // Nothing is granted here, so the pattern button has to ask for READ_MEDIA_IMAGES with
        // request code 52 instead of opening the picker.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPattern).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(52, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // A cancelled request comes back with empty arrays.
        main.onRequestPermissionsResult(52, new String[0], new int[0]);
        // Empty result arrays must neither throw nor close the screen.
        assertFalse(main.isFinishing());
    }
}
