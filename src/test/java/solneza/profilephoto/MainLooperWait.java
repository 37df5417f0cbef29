package solneza.profilephoto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper while the app's own threads and Glide's finish their work. */
public final class MainLooperWait {
    /** Rounds of 20 ms on the looper's clock and 10 ms of real time, until done. */
    public static void idleUntil(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Until done, for at most about 20 s of real time. */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil(done, 2000);
    }
}
