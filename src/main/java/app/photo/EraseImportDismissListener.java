/*
 * Runs when the import progress dialog closes and rebuilds the erase screen around the imported
 * image. If hasChanges is still false, it builds a new drawing view that shows cachedBitmap and a
 * new mask view. It draws two padded copies of maskBitmap: one with a translucent green rectangle
 * over it for display, and one plain copy that becomes a repeating BitmapShader in maskShader.
 * Both are scaled to screenWidth by viewHeight. It then resets the brush controls and swaps the
 * new views into mainLayout. Otherwise it shows the import_error message and finishes the
 * activity.
 */
package app.photo;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.editor.ui.EditorCallback;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.EraseActivity;

import app.utils.ImageUtils;
import app.view.EditorCanvasView;

public final class EraseImportDismissListener implements DialogInterface.OnDismissListener {
    public final EraseActivity activity;

    public EraseImportDismissListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EraseActivity activity = this.activity;
        // EraseImportRunnable clears hasChanges just before it shows the dialog, so a true value
        // here means it was set while the import ran.
        if (!activity.hasChanges) {
            activity.drawView = new EditorCanvasView(activity);
            activity.maskView = new ImageView(activity);
            activity.drawView.setImageBitmap(EraseActivity.cachedBitmap);
            ImageView maskView = activity.maskView;
            Bitmap cachedBitmap = EraseActivity.cachedBitmap;
            Paint paint = new Paint();
            // Alpha 80 of 255 makes the green overlay translucent.
            paint.setColor(Color.GREEN);
            paint.setAlpha(80);
            int padding = ImageUtils.dpToPx(activity, 42.0f);
            // Width uses maskWidth and height uses maskHeight, each with padding added on both
            // sides. For example, a 1000 x 800 mask with a 126 px padding gives 1252 x 1052.
            Bitmap overlayBitmap = Bitmap.createBitmap(EraseActivity.maskWidth + padding + padding, EraseActivity.maskHeight + padding + padding, cachedBitmap.getConfig());
            Canvas overlayCanvas = new Canvas(overlayBitmap);
            // Filling with color 0 leaves the whole bitmap transparent, so the padding around the
            // mask stays clear.
            overlayCanvas.drawColor(0);
            float inset = padding;
            // The mask is inset by the padding on the left and top, leaving an equal transparent
            // border on all four sides.
            overlayCanvas.drawBitmap(activity.maskBitmap, inset, inset, null);
            // The green rectangle covers exactly the mask area, from inset to mask size plus
            // padding, and leaves the border untouched.
            overlayCanvas.drawRect(inset, inset, EraseActivity.maskWidth + padding, EraseActivity.maskHeight + padding, paint);
            Bitmap shaderBitmap = Bitmap.createBitmap(EraseActivity.maskWidth + padding + padding, EraseActivity.maskHeight + padding + padding, cachedBitmap.getConfig());
            Canvas shaderCanvas = new Canvas(shaderBitmap);
            shaderCanvas.drawColor(0);
            shaderCanvas.drawBitmap(activity.maskBitmap, inset, inset, null);
            // The shader source is scaled to the same screenWidth by viewHeight as the overlay, so
            // the two line up; REPEAT tiles it in both directions.
            EraseActivity.maskShader = new BitmapShader(ImageUtils.scaleBitmap(shaderBitmap, activity.screenWidth, activity.viewHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            maskView.setImageBitmap(ImageUtils.scaleBitmap(overlayBitmap, activity.screenWidth, activity.viewHeight));
            activity.drawView.invalidate();
            activity.drawView.setTouchEnabled(true);
            // Removes any touch listener left on mainLayout, so touches are no longer intercepted
            // there.
            activity.mainLayout.setOnTouchListener(null);
            activity.drawView.setMode(1);
            activity.drawView.invalidate();
            // The bar shows the view's offset shifted by 150, so an offset of 0 appears as
            // progress 150.
            activity.brushOffsetBar.setProgress(activity.drawView.getOffset() + 150);
            activity.sizeBar.setProgress(18);
            activity.thresholdBar.setProgress(20);
            // The old children are removed and the scale is reset before adding. maskView goes in
            // first and drawView second, so drawView draws on top.
            activity.mainLayout.removeAllViews();
            activity.mainLayout.setScaleX(1.0f);
            activity.mainLayout.setScaleY(1.0f);
            activity.mainLayout.addView(activity.maskView);
            activity.mainLayout.addView(activity.drawView);
            activity.drawView.invalidate();
            // The mask view stays in the layout but hidden.
            activity.maskView.setVisibility(View.GONE);
            activity.drawView.setUndoRedoListener(new EditorCallback(3, activity));
            // Once recycled, EraseActivity.cachedBitmap must not be drawn or read again until it
            // is replaced with a new bitmap.
            EraseActivity.cachedBitmap.recycle();
            activity.drawView.setActionListener(new EditorActionListener(activity));
            return;
        }
        // Reached only when hasChanges is true.
        Toast.makeText(activity, activity.getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
