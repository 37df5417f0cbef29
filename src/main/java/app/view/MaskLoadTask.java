package app.view;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Kind 0: erases the auto region of source again off the UI thread (after a threshold change)
 * and shows the result on the canvas, with a progress dialog meanwhile.
 */
public final class MaskLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final EditorCanvasView view;
    public final Bitmap source;
    public final int kind;

    public MaskLoadTask(EditorCanvasView view, Bitmap source, int kind) {
        this.view = view;
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void onPreExecute() {
        this.view.dialog = ProgressDialog.show(this.view.context, "", "", true);
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return this.source == null ? null : this.view.autoErase(this.source);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            this.view.setImage(result);
        }
        this.view.isUpdating = false;
        this.view.dialog.dismiss();
    }
}
