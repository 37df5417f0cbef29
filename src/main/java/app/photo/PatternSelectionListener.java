/*
 * Serves PatternActivity in two ways. As a SelectionListener, it resets the background controls
 * and loads the chosen pattern image. As a success callback for image segmentation, it shows the
 * foreground result in imageView and keeps it in the static PatternActivity.outputBitmap.
 */
package app.photo;

import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import app.editor.ui.SelectionListener;
import solneza.profilephoto.activities.PatternActivity;

public final class PatternSelectionListener implements SelectionListener, OnSuccessListener {
    public final PatternActivity activity;

    public PatternSelectionListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        PatternActivity patternActivity = this.activity;
        // Any colour filter is cleared first, so the new pattern is not tinted by the previous
        // one's setting.
        patternActivity.bgImage.clearColorFilter();
        // Reads the image name from the first data entry's product list. An index outside that
        // list throws.
        String image = patternActivity.patternModel.getData().get(0).getProductDetails().get(index).getImage();
        patternActivity.selectedIndex = 3;
        // Both bars return to 0 before the load. With mode 0 this sets the rotation to -360
        // degrees, and with the scale mode it sets scale 1.0.
        activity.rotateSeekBar.setProgress(0);
        activity.zoomSeekBar.setProgress(0);
        // The image is fetched from a fixed image-host base URL with the product's image name
        // appended.
        PatternActivity.loadImage(activity, "https://i.postimg.cc/" + image);
    }

    @Override
    public void onSuccess(Object result) {
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        PatternActivity patternActivity = this.activity;
        // If the result is null, the image is left unchanged and a short "Fail" toast is shown.
        if (segmentation != null) {
            PatternActivity.outputBitmap = segmentation.getForeground();
            patternActivity.imageView.setImageBitmap(PatternActivity.outputBitmap);
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
