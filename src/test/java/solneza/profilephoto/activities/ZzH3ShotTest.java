package solneza.profilephoto.activities;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.time.Duration;

import imagehost.ImageHostStandIn;
import solneza.profilephoto.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzH3ShotTest {
    @Test
    public void shot() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImageHostStandIn.install(RuntimeEnvironment.getApplication());
        Bitmap p = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        p.eraseColor(Color.rgb(60, 160, 60));
        ProfileActivity.profileBitmap = p;
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); SystemClock.sleep(20); }
        ((RecyclerView) a.findViewById(R.id.rvBg)).findViewHolderForAdapterPosition(1).itemView.performClick();
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); SystemClock.sleep(20); }
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/h3/profile.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
