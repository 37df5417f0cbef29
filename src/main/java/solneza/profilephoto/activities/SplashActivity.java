package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.photo.BasePermissionActivity;
import app.photo.BackgroundTask;

import solneza.profilephoto.R;

public class SplashActivity extends BasePermissionActivity {
        public final Handler handler = new Handler();
        public BackgroundTask task;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_splash);
                if (Build.VERSION.SDK_INT >= 28) {
                        WindowUtils.applyCutoutMode(getWindow().getAttributes());
                }
                // BackgroundTask runs once after a fixed 8000 ms (8 s). The handler posts to the
                // main looper because it is created on the UI thread. A splash destroyed before
                // then drops it.
                handler.postDelayed(task = new BackgroundTask(1, this), 8000L);
        }

        @Override
        public final void onDestroy() {
                handler.removeCallbacks(task);
                super.onDestroy();
        }
}
