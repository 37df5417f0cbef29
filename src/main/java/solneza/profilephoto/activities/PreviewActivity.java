/*
 * Shows one bitmap in four CornerImage views on a preview screen. The bitmap comes from
 * BitmapHolder.previewBitmap when that is set. Otherwise it falls back to the static bitmap kept
 * from an earlier launch, so that field carries state across instances. The close icon and the
 * back key both leave the screen.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.photo.BasePermissionActivity;
import app.photo.PreviewBackListener;

import solneza.profilephoto.R;
import solneza.profilephoto.views.CornerImage;

import app.dispatch.BitmapHolder;

public class PreviewActivity extends BasePermissionActivity {
        /**
         * Static, so it outlives each activity instance; onCreate overwrites it only when
         * BitmapHolder.previewBitmap is non-null, so a null holder reuses the last shown bitmap,
         * or null on the very first launch.
         */
        public static Bitmap bitmap;
        public CornerImage fb, insta, whatsapp, tweet;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_preview);

                // The status spacer view is made visible only from API 28 on, the same level at
                // which the window's cutout mode is applied.
                if(Build.VERSION.SDK_INT >= 28) {
                        WindowUtils.applyCutoutMode(getWindow().getAttributes());
                        findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
                }
                findViewById(R.id.ivClose).setOnClickListener(new PreviewBackListener(this));
                Bitmap heldBitmap = BitmapHolder.previewBitmap;
                if (heldBitmap != null) {
                        bitmap = heldBitmap;
                }

                fb = (CornerImage) findViewById(R.id.ivFacebook);
                insta = (CornerImage) findViewById(R.id.ivInstagram);
                whatsapp = (CornerImage) findViewById(R.id.ivWhatsapp);
                tweet = (CornerImage) findViewById(R.id.ivX);

                // All four views get the same Bitmap object; if bitmap is still null,
                // setImageBitmap(null) leaves each view empty.
                fb.setImageBitmap(bitmap);
                insta.setImageBitmap(bitmap);
                whatsapp.setImageBitmap(bitmap);
                tweet.setImageBitmap(bitmap);
        }

        @Override
        public final void onResume() {
                super.onResume();
        }

        @Override
        public final void onBackPressed() {
                finish();
        }

}
