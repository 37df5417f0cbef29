package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Kf1Test {

    @Test
    public void savesAPngInThePicturesFolderOfTheApp() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = kf1.w(RuntimeEnvironment.getApplication(), bitmap, "20240101_120000");
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/ProfilePhoto/20240101_120000.png"), file);
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(4, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(1, 1));
    }
}
