/*
 * Screen that shows pendingBitmap in a CropImageView with a square crop frame and wires the close,
 * done, rotate and flip buttons to listener objects, each of which receives this activity. The
 * static pendingBitmap must be set before launch, and openFrom stores the caller's openFrom extra.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.photo.BasePermissionActivity;
import app.photo.CropperBackListener;
import app.photo.CropperFlipHorizontalListener;
import app.photo.CropperFlipVerticalListener;
import app.photo.CropperProcessListener;
import app.photo.CropperRotateLeftListener;
import app.photo.CropperRotateRightListener;

import com.isseiaoki.simplecropview.CropImageView;

import solneza.profilephoto.R;

import crop.CropShape;

public class CropperActivity extends BasePermissionActivity {
    /**
     * Static image passed in by the launching screen and shown as it is on creation.
     */
    public static Bitmap pendingBitmap;
    public CropImageView cropImageView;
    /**
     * Null when the intent carries no openFrom extra.
     */
    public String openFrom;

    @Override
    public final void onBackPressed() {
        // Back closes the screen directly, without going through the done listener.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cropper);
        // On API 28 and above, the cutout setting is applied and the status-bar spacer is shown.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowUtils.applyCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }
        this.openFrom = getIntent().getStringExtra("openFrom");
        this.cropImageView = (CropImageView) findViewById(R.id.crop_image_view);
        this.cropImageView.setImageBitmap(pendingBitmap);
        // A square frame gives a 1:1 crop.
        this.cropImageView.setCropMode(CropShape.SQUARE);
        findViewById(R.id.iLeft).setOnClickListener(new CropperRotateLeftListener(this));
        findViewById(R.id.ivClose).setOnClickListener(new CropperBackListener(this));
        findViewById(R.id.ivDone).setOnClickListener(new CropperProcessListener(this));
        findViewById(R.id.iRight).setOnClickListener(new CropperRotateRightListener(this));
        findViewById(R.id.iVertical).setOnClickListener(new CropperFlipHorizontalListener(this));
        findViewById(R.id.iHorizontal).setOnClickListener(new CropperFlipVerticalListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
