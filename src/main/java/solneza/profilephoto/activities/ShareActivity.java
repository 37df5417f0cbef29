/*
 * Shows a saved image file and offers sharing to Facebook, Instagram, Twitter, WhatsApp and a
 * generic option, each button wired to its own listener built with this activity. The file path
 * comes from the launching Intent's "img" extra, and the preview is loaded from it with Glide.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.photo.ShareBackListener;
import app.photo.ShareFacebookListener;
import photo.ShareInstagramListener;
import photo.ShareOtherListener;
import photo.ShareTwitterListener;
import photo.ShareWhatsAppListener;
import app.photo.BasePermissionActivity;

import com.bumptech.glide.Glide;

import solneza.profilephoto.R;

import java.io.File;

public class ShareActivity extends BasePermissionActivity {
        public ImageView imageView;
        /**
         * Built from the "img" extra, so the activity needs an Intent with extras carrying that
         * key; getExtras() returning null or a null path string would make onCreate throw.
         */
        public File imageFile;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_share);

                if(Build.VERSION.SDK_INT >= 28) {
                        WindowUtils.applyCutoutMode(getWindow().getAttributes());
                        findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
                }

                findViewById(R.id.ivClose).setOnClickListener(new ShareBackListener(this));

                imageFile = new File(getIntent().getExtras().getString("img"));
                imageView = (ImageView) findViewById(R.id.iView);
                // Bound to the application context, so the load is not tied to this activity's
                // lifecycle.
                // Loads the file as a Drawable into the preview; a Drawable works for any image
                // format Glide decodes.
                Glide.with(getApplicationContext()).load(imageFile).into(imageView);

                findViewById(R.id.ivFb).setOnClickListener(new ShareFacebookListener(this));

                // The share row is set visible in code, after the preview load has been started.
                findViewById(R.id.llShare).setVisibility(View.VISIBLE);

                findViewById(R.id.ivInsta).setOnClickListener(new ShareInstagramListener(this));

                findViewById(R.id.ivOther).setOnClickListener(new ShareOtherListener(this));

                findViewById(R.id.ivTwitter).setOnClickListener(new ShareTwitterListener(this));

                findViewById(R.id.ivWhats).setOnClickListener(new ShareWhatsAppListener(this));
        }

        /**
         * Back just finishes, the same as leaving without sharing; the close icon has its own
         * ShareBackListener.
         */
        @Override
        public final void onBackPressed() {
                finish();
        }
}
