/*
 * Tests ProfileActivity's connection check by routing HTTP through a proxy on loopback. The fields
 * capture the build's proxy settings when JUnit creates the instance, and tearDown puts them back
 * after setUp and the tests override them. In the offline test the proxy port points at a socket
 * that has just been closed, so the check fails and the no-internet dialog appears. In the online
 * test a thread answers one request with an empty 200 response, and no dialog may appear.
 */
package solneza.profilephoto.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.ProfileActivity;

/** The editors' connection check, asked through a proxy on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CheckNetTest {
    /**
     * These are read at construction, before setUp changes them, so they hold the values from the
     * build.
     */
    private final String proxyHost = System.getProperty("http.proxyHost");
    private final String proxyPort = System.getProperty("http.proxyPort");

    @Before
    public void setUp() {
        // The check's AsyncTask runs inline, so it has finished by the time the activity's setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ProfileActivity.profileBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        System.setProperty("http.proxyHost", "127.0.0.1");
    }

    @After
    public void tearDown() {
        // Back to the build's setting (pom.xml: a closed port on loopback).
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
    }

    private static void restore(String key, String value) {
        // System.setProperty throws on a null value, so a property that was unset is cleared
        // instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    private static void openEditor() {
        Robolectric.buildActivity(ProfileActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineTheEditorShowsTheNoInternetDialogAndItsButtonClosesIt() throws Exception {
        // Port 0 picks a free port; closing the socket right away leaves nothing listening there,
        // so connecting through the proxy is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        openEditor();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlineNoDialogShows() throws Exception {
        try (ServerSocket responder = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(responder.getLocalPort()));
            // The responder must be listening before openEditor, because the inline check blocks
            // on the test thread while it waits for the reply.
            Thread answer = new Thread(() -> {
                try (Socket socket = responder.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    // readLine returns an empty string at the blank line that ends the headers; if
                    // the client closes first it returns null, and the resulting exception is
                    // swallowed below.
                    while (!request.readLine().isEmpty()) {
                        // the request's header lines
                    }
                    OutputStream out = socket.getOutputStream();
                    // Content-Length 0 and Connection close end the response right after its
                    // headers.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                } catch (Exception ignored) {
                    // the test then fails on the dialog
                }
            });
            answer.start();
            openEditor();
            // The join is capped at five seconds so a responder that never got a connection cannot
            // hang the test; the try block then closes the server socket.
            answer.join(5000);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
