/*
 * Static one-line wrappers over Android framework objects for image decoding, music volume,
 * display cutout layout and job scheduling, keeping no state of their own.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.view.WindowManager;

/** Static wrappers around Android framework calls. */
public abstract class ApiHelper {

  /**
   * Only performs the cast: a non-null argument that is not an ImageDecoder.Source throws
   * ClassCastException, while null passes.
   */
  public static void castToImageSource(Object decoderSource) {
    ImageDecoder.Source source = (ImageDecoder.Source) decoderSource;
  }

  /**
   * Asks for the lowest index of the music stream only, not of any other stream.
   */
  public static int getMinVolume(AudioManager audioManager) {
    return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
  }

  /**
   * The mode is stored on the params as given; it takes effect only when these params are applied
   * to a window.
   */
  public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
    layoutParams.layoutInDisplayCutoutMode = mode;
  }

  public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
    imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }

  public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void setImportantWhileForeground(JobInfo.Builder builder) {
    builder.setImportantWhileForeground(true);
  }

  public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
    builder.setRequiredNetwork(networkRequest);
  }
}
