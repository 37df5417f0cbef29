package app.photo;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import app.editor.ui.SelectionListener;
import solneza.profilephoto.ProfileApp;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.model.Datum;
import solneza.profilephoto.model.Details;

public final class PatternSelectionListener implements SelectionListener, OnSuccessListener {
    public final PatternActivity activity;

    public PatternSelectionListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        PatternActivity target = this.activity;
        target.bgImage.clearColorFilter();
        String image = ((Details) ((Datum) target.patternModel.getData().get(0)).getProductDetails().get(index)).getImage();
        target.selectedIndex = 3;
        // Resetting to 0 gives rotation -360, a full turn that looks the same as 0, and scale 1.0.
        activity.rotateSeekBar.setProgress(0);
        activity.zoomSeekBar.setProgress(0);
        ProfileApp profileApp = ProfileApp.instance;
        // The image name is appended to a fixed host prefix to form the address that is loaded.
        PatternActivity.loadImage(activity, "https://i.postimg.cc/" + image);
    }

    @Override
    public void onSuccess(Object result) {
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        PatternActivity target = this.activity;
        if (segmentation != null) {
            PatternActivity.outputBitmap = segmentation.getForeground();
            target.imageView.setImageBitmap(PatternActivity.outputBitmap);
            return;
        }
        Bitmap bitmap = PatternActivity.inputBitmap;
        Toast.makeText(activity.getApplicationContext(), "Fail", 0).show();
    }
}
