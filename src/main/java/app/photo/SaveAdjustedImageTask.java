package app.photo;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.j0_2;

import com.google.android.gms.internal.ads.kf1;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.AdjustActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import app.action.ActionHelper;
import app.dialog.DialogWrapper;
import app.loader.ImageImportTask;
import app.gpu.GpuImageWrapper;
import app.gpu.GpuRenderer;
import app.gpu.PixelBuffer;
import app.render.RenderLock;
import app.rotation.ImageRotation;

/**
 * The GPU work happens in the constructor because the pixel buffer only accepts calls from its
 * owning thread; doInBackground only writes the already rendered result to a file.
 */
public final class SaveAdjustedImageTask  extends AsyncTask<Void, Void, String> {
    public final AdjustActivity activity;
    public final Bitmap result;

    public SaveAdjustedImageTask(AdjustActivity activity) {
        this.activity = activity;
        final GpuImageWrapper gpuImage = this.activity.gpuImageView.getGPUImage();
        Bitmap originalBitmap = gpuImage.currentBitmap;

        // wait until the on-screen renderer has released the filter
        if (gpuImage.surfaceView != null || gpuImage.textureView != null) {
            GpuRenderer gpuRenderer = gpuImage.renderer;
            gpuRenderer.runOnDraw(new GpuRunnable(5, gpuRenderer));
            gpuImage.renderer.runOnDraw(new GpuRunnable(4, gpuImage));
            synchronized (gpuImage.renderLock) {
                gpuImage.requestRender();
                try {
                    // Blocks until renderLock is notified; an interruption is only logged, and the
                    // save continues.
                    gpuImage.renderLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        Bitmap createBitmap;
        // The offscreen renderer copies the flips and scale type but uses normal rotation, so the
        // saved image keeps the on-screen orientation.
        GpuRenderer glRenderer = new GpuRenderer(gpuImage.renderLock);
        GpuRenderer gpuRenderer2 = gpuImage.renderer;
        boolean flipHorizontal = gpuRenderer2.flipHorizontal;
        boolean flipVertical = gpuRenderer2.flipVertical;
        glRenderer.flipHorizontal = flipHorizontal;
        glRenderer.flipVertical = flipVertical;
        glRenderer.rotation = ImageRotation.NORMAL;
        glRenderer.adjustImageScaling();
        glRenderer.scaleType = gpuImage.scaleType;
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // The buffer has the source bitmap's size, so the output keeps its full resolution rather
        // than the view's size.
        PixelBuffer pixelBuffer = new PixelBuffer(width, height);
        pixelBuffer.renderer = glRenderer;
        if (Thread.currentThread().getName().equals(pixelBuffer.ownerThreadName)) {
            pixelBuffer.renderer.onSurfaceCreated(pixelBuffer.gl, pixelBuffer.eglConfig);
            pixelBuffer.renderer.onSurfaceChanged(pixelBuffer.gl, width, height);
        } else {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
        }
        glRenderer.runOnDraw(new j0_2(glRenderer, originalBitmap, false, 2));
        if (pixelBuffer.renderer == null) {
            Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
            // A null result reaches doInBackground unchanged; onPostExecute shows a toast when no
            // path comes back.
            createBitmap = null;
        } else if (Thread.currentThread().getName().equals(pixelBuffer.ownerThreadName)) {
            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
            pixelBuffer.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Fills the new bitmap with the pixels of the frame just drawn.
            GPUImageNativeLibrary.adjustBitmap(pixelBuffer.bitmap);
            createBitmap = pixelBuffer.bitmap;
        } else {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            createBitmap = null;
        }
        RenderLock renderLock = gpuImage.renderLock;
        // Releases the on-screen renderer, which was held since the wait above.
        renderLock.release();
        glRenderer.runOnDraw(new GpuRunnable(5, glRenderer));
        pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
        pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
        EGL10 egl10 = pixelBuffer.egl;
        EGLSurface eGLSurface = EGL10.EGL_NO_SURFACE;
        // Teardown order: unbind the context before destroying the surface and context, then
        // terminate the display.
        egl10.eglMakeCurrent(pixelBuffer.eglDisplay, eGLSurface, eGLSurface, EGL10.EGL_NO_CONTEXT);
        egl10.eglDestroySurface(pixelBuffer.eglDisplay, pixelBuffer.eglSurface);
        egl10.eglDestroyContext(pixelBuffer.eglDisplay, pixelBuffer.eglContext);
        egl10.eglTerminate(pixelBuffer.eglDisplay);
        GpuRenderer gpuRenderer3 = gpuImage.renderer;
        renderLock = gpuImage.renderLock;
        gpuRenderer3.runOnDraw(new ImageImportTask(gpuRenderer3, 20, renderLock));
        // Hands the current bitmap back to the on-screen renderer and requests a frame so the view
        // shows it again.
        Bitmap bitmap2 = gpuImage.currentBitmap;
        if (bitmap2 != null) {
            GpuRenderer gpuRenderer4 = gpuImage.renderer;
            gpuRenderer4.runOnDraw(new j0_2(gpuRenderer4, bitmap2, false, 2));
        }
        gpuImage.requestRender();
        result = createBitmap;
    }

    public void onPreExecute() {
    }

    public String doInBackground(Void[] voids) {
        String path = null;
        // Locale.ENGLISH keeps the digits ASCII on every device locale; the pattern always yields
        // a 15-character name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        try {
            path = kf1.w(activity, result, simpleDateFormat.format(new Date())).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    public void onPostExecute(String path) {
        if (path == null) {
            Toast.makeText(activity.getApplicationContext(), R.string.txt_select_picture, Toast.LENGTH_LONG).show();
            return;
        }
        ActionHelper.getInstance().perform(this.activity, new DialogWrapper(this, 5, path));
    }
}
