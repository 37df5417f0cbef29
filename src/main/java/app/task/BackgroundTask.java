/*
 * Runs one AsyncTask job chosen by mode against a target whose type that mode fixes. Mode 0 builds
 * a URL from a zzs and loads it into its WebView, and mode 1 hands a CropperActivity's cropped
 * bitmap to the next editor. Modes 2-4 save a DripActivity, PatternActivity or ProfileActivity
 * canvas, and any other value, such as 5 from the CheckNet constructor, checks connectivity. Every
 * callback switches on the same mode and casts target, so a mismatched pair fails with
 * ClassCastException. For saves, onPreExecute draws the canvas into screenshot, doInBackground
 * writes it and returns the path, and onPostExecute passes it to handleResult.
 */
package app.task;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.w_2;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.l9_2;
import com.google.android.gms.internal.ads.m9_2;

import app.dialog.DialogWrapper;
import app.utils.PictureSaver;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.AdjustActivity;
import solneza.profilephoto.activities.CropperActivity;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.ProfileActivity;
import solneza.profilephoto.utils.CheckNet;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.action.ActionHelper;

/** Runs one of several background jobs, chosen by {@code mode}, for the given target. */
public final class BackgroundTask extends AsyncTask {

    /**
     * Its runtime type must match mode (zzs, CropperActivity, one of the three editors, or
     * CheckNet), because each callback casts it without checking.
     */
    public final Object target;
    /**
     * Must not change between execute and onPostExecute, since screenshot is only filled in
     * onPreExecute for modes 2-4.
     */
    public int mode;

    public BackgroundTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /** The editor's canvas, drawn on the UI thread before the job (modes 2-4). */
    public Bitmap screenshot;

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap; a view with zero
     * width or height makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap drawView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the screenshot as a PNG. Mode 4 and any other unlisted mode fall to the
     * ProfileActivity branch. Returns null when writing fails with IOException.
     */
    public final String saveScreenshot() {
        // Stays null when the save throws IOException, and handleResult turns that null into a
        // toast.
        String uri = null;
        switch (this.mode) {
            case 2:
                Bitmap dripScreenshot = this.screenshot;
                try {
                    // The file name is the current local time formatted as yyyyMMdd_HHmmss with
                    // English digits, so two saves within one second pass the same name.
                    uri = PictureSaver.save((DripActivity) this.target, dripScreenshot, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return uri;
            case 3:
                Bitmap patternScreenshot = this.screenshot;
                try {
                    uri = PictureSaver.save((PatternActivity) this.target, patternScreenshot, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return uri;
            default:
                Bitmap profileScreenshot = this.screenshot;
                try {
                    uri = PictureSaver.save((ProfileActivity) this.target, profileScreenshot, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return uri;
        }
    }

    /**
     * Runs on the UI thread for modes 2-4. A null path shows txt_select_picture as a long toast;
     * otherwise ActionHelper performs a DialogWrapper carrying this task, the path and the code 7,
     * 9 or 11 chosen by mode.
     */
    public final void handleResult(String path) {
        switch (this.mode) {
            case 2:
                if (path == null) {
                    Toast.makeText(((DripActivity) this.target).getApplicationContext(), R.string.txt_select_picture, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    ActionHelper.getInstance().perform((DripActivity) this.target, new DialogWrapper(this, 7, path));
                    return;
                }
            case 3:
                if (path == null) {
                    Toast.makeText(((PatternActivity) this.target).getApplicationContext(), R.string.txt_select_picture, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    ActionHelper.getInstance().perform((PatternActivity) this.target, new DialogWrapper(this, 9, path));
                    return;
                }
            default:
                if (path == null) {
                    Toast.makeText(((ProfileActivity) this.target).getApplicationContext(), R.string.txt_select_picture, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    ActionHelper.getInstance().perform((ProfileActivity) this.target, new DialogWrapper(this, 11, path));
                    return;
                }
        }
    }
    /**
     * Runs off the UI thread, and its return value reaches onPostExecute, whose casts expect a
     * String for modes 0 and 2-4, a Bitmap for 1 and a Boolean otherwise.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                try {
                    // If get throws, whether by timeout after 1000 ms, interruption or failure,
                    // the exception goes to gv.zzk and the assignment is skipped, so adHost.h
                    // keeps its earlier value, possibly null.
                    zzs adHost = (zzs) this.target;
                    adHost.h = (l9_2) adHost.c.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    gv.zzk("", e);
                } catch (TimeoutException e) {
                    gv.zzk("", e);
                }

                zzs adHost = (zzs) this.target;
                Uri.Builder builder = new Uri.Builder();
                // The encoded path comes from hg.d.j(). The query, pubId and mappver keys are
                // appended before the map entries, and a map key equal to one of them adds a
                // second parameter instead of replacing it.
                builder.scheme("https://").appendEncodedPath((String) hg.d.j());
                w_2 queryInfo = adHost.e;
                builder.appendQueryParameter("query", (String) queryInfo.d);
                builder.appendQueryParameter("pubId", (String) queryInfo.b);
                builder.appendQueryParameter("mappver", (String) queryInfo.f);
                Map<String, String> map = (Map<String, String>) queryInfo.c;
                for (String key : map.keySet()) {
                    builder.appendQueryParameter(key, map.get(key));
                }
                Uri uri = builder.build();
                l9_2 signals = adHost.h;
                // The URI is passed through l9_2.c only when h was obtained above; if that call
                // throws m9_2, uri keeps the value built from the builder.
                if (signals != null) {
                    try {
                        uri = l9_2.c(uri, signals.b.zzg(adHost.d));
                    } catch (m9_2 e) {
                        gv.zzk("Unable to process ad data", e);
                    }
                }
                // Result example: zzq() value, then '#', then the encoded query; onPostExecute
                // loads this string into the WebView.
                return adHost.zzq() + "#" + uri.getEncodedQuery();
            case 1:
                // The crop runs here, off the UI thread, and the Bitmap goes to the mode 1 branch
                // of onPostExecute.
                return ((CropperActivity) this.target).cropImageView.getCroppedBitmap();
            case 2:
                return saveScreenshot();
            case 3:
                return saveScreenshot();
            case 4:
                return saveScreenshot();
            default:
                // Connectivity check
                publishProgress(new Integer[]{5});
                try {
                    // True only when the status message equals "OK"; any IOException while
                    // connecting yields FALSE.
                    return ((HttpURLConnection) new URL("http://www.google.com").openConnection()).getResponseMessage().equals("OK");
                } catch (IOException e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                zzs adHost = (zzs) this.target;
                String url = (String) result;
                WebView webView = adHost.f;
                // When the WebView is absent or the result is null, nothing is loaded.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    return;
                }
                return;
            case 1:
                Bitmap bitmap = (Bitmap) result;
                CropperActivity cropperActivity = (CropperActivity) this.target;
                Intent intent = null;
                // The case-insensitive match on openFrom picks which editor gets the bitmap
                // through its static field and is started with request code 900, after which the
                // cropper finishes.
                if (cropperActivity.openFrom.equalsIgnoreCase("openProfile")) {
                    ProfileActivity.profileBitmap = bitmap;
                    intent = new Intent(cropperActivity, ProfileActivity.class);
                } else if (cropperActivity.openFrom.equalsIgnoreCase("openDrip")) {
                    DripActivity.sourceBitmap = bitmap;
                    intent = new Intent(cropperActivity, DripActivity.class);
                } else if (cropperActivity.openFrom.equalsIgnoreCase("openPattern")) {
                    PatternActivity.inputBitmap = bitmap;
                    intent = new Intent(cropperActivity, PatternActivity.class);
                } else if (cropperActivity.openFrom.equalsIgnoreCase("openEdit")) {
                    AdjustActivity.sourceBitmap = bitmap;
                    intent = new Intent(cropperActivity, AdjustActivity.class);
                }
                cropperActivity.startActivityForResult(intent, 900);
                cropperActivity.finish();
                return;
            case 2:
                handleResult((String) result);
                return;
            case 3:
                handleResult((String) result);
                return;
            case 4:
                handleResult((String) result);
                return;
            default:
                Boolean connected = (Boolean) result;
                super.onPostExecute(connected);
                CheckNet checkNet = (CheckNet) this.target;
                checkNet.getClass();
                // A true result dismisses and a false one shows the dialog of a DialogWrapper
                // built from CheckNet.activity. Any exception from dismiss or show is caught and
                // ignored.
                if (connected.booleanValue()) {
                    DialogWrapper dialogWrapper = new DialogWrapper(CheckNet.activity);
                    try {
                        ((Dialog) dialogWrapper.dialog).dismiss();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                DialogWrapper dialogWrapper = new DialogWrapper(CheckNet.activity);
                try {
                    ((Dialog) dialogWrapper.dialog).show();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override
    public final void onPreExecute() {
        // The saves (modes 2-4) draw their canvas here, on the UI thread; the other modes only
        // call super.
        switch (this.mode) {
            case 2:
                super.onPreExecute();
                this.screenshot = drawView(((DripActivity) this.target).canvasLayout);
                return;
            case 3:
                super.onPreExecute();
                this.screenshot = drawView(((PatternActivity) this.target).squareLayout);
                return;
            case 4:
                super.onPreExecute();
                this.screenshot = drawView(((ProfileActivity) this.target).squareLayout);
                return;
            // Behaves exactly like the default branch.
            case 5:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * For mode 5, the cast to Integer[] holds because doInBackground publishes an Integer[]. Both
     * branches reach the empty AsyncTask default.
     */
    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 5:
                super.onProgressUpdate((Integer[]) values);
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }

    /**
     * Shortcut for a mode 3 save of a PatternActivity canvas.
     */
    public BackgroundTask(PatternActivity patternActivity) {
        this(3, patternActivity);
    }

    /**
     * Mode 5 reaches the default branches, which run the connectivity check.
     */
    public BackgroundTask(CheckNet checkNet) {
        this(5, checkNet);
    }

    /**
     * Equivalent to this(0, adHost), with the fields assigned directly.
     */
    public BackgroundTask(zzs adHost) {
        this.mode = 0;
        this.target = adHost;
    }
}
