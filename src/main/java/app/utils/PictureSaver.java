package app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import solneza.profilephoto.R;

/** The PNG save of edited pictures. */
public final class PictureSaver {
    private PictureSaver() {
    }

    /**
     * Saves the bitmap as <external storage>/Pictures/<app_name>/<name>.png, creating the folder, and
     * returns the file. A file that can't be written throws IOException.
     */
    public static File save(Context context, Bitmap bitmap, String name) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + File.separator + context.getString(R.string.app_name));
        folder.mkdirs();
        File file = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not write " + file);
            }
        }
        return file;
    }
}
