package app.photo;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import app.utils.PictureSaver;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.AdjustActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.action.ActionHelper;
import app.dialog.DialogWrapper;

/**
 * Saves the filtered image shown in AdjustActivity. The constructor takes the filtered bitmap from
 * the GPUImage on the calling thread. doInBackground writes it through PictureSaver under a
 * timestamp name and returns the absolute path, or null when an IOException occurs. onPostExecute
 * runs on the main thread and either shows a toast or hands the path to ActionHelper.
 */
public final class SaveAdjustedImageTask  extends AsyncTask<Void, Void, String> {
    public final AdjustActivity activity;
    public final Bitmap result;

    public SaveAdjustedImageTask(AdjustActivity activity) {
        this.activity = activity;
        final GPUImage gpuImage = this.activity.gpuImageView.getGPUImage();
        // The bitmap is taken at construction, so the saved image matches the filter at the moment
        // of the click, even if the user changes it while the save runs.
        result = gpuImage.getBitmapWithFilterApplied();
    }

    public void onPreExecute() {
    }

    public String doInBackground(Void[] voids) {
        String path = null;
        // The name has the form year, month, day, underscore, then hour, minute, second.
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        try {
            path = PictureSaver.save(activity, result, simpleDateFormat.format(new Date())).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    public void onPostExecute(String path) {
        if (path == null) {
            // A failed save shows the txt_select_picture string in a long toast and goes no
            // further.
            Toast.makeText(activity.getApplicationContext(), R.string.txt_select_picture, Toast.LENGTH_LONG).show();
            return;
        }
        // On success, a DialogWrapper holding this task, the value 5 and the saved path is passed
        // to ActionHelper's shared instance.
        ActionHelper.getInstance().perform(this.activity, new DialogWrapper(this, 5, path));
    }
}
