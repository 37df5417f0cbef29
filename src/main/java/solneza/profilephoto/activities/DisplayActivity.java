/*
 * Screen that shows an image, given as a URI string in the intent's uriImage extra, inside a
 * CornerImage, with close and share buttons whose listeners receive this activity.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.photo.BasePermissionActivity;
import app.photo.DisplayBackListener;
import app.photo.DisplayShareClickListener;

import solneza.profilephoto.R;
import solneza.profilephoto.views.CornerImage;

public class DisplayActivity extends BasePermissionActivity {
    public CornerImage imageView;
    /**
     * Parsed from the uriImage extra in onCreate; the extra must be present, because Uri.parse
     * throws on null.
     */
    public Uri imageUri;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_display);
        // On API 28 and above, the cutout setting is applied and the status-bar spacer is shown.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowUtils.applyCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }
        this.imageView = (CornerImage) findViewById(R.id.iView);
        this.imageUri = Uri.parse(getIntent().getStringExtra("uriImage"));
        this.imageView.setImageURI(this.imageUri);
        findViewById(R.id.ivClose).setOnClickListener(new DisplayBackListener(this));
        findViewById(R.id.ivShare).setOnClickListener(new DisplayShareClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
