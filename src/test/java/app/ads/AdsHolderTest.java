/*
 * Checks that AdsHolder caches a single ads client and builds it from the application context
 * rather than from the context passed in.
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;

import com.google.android.gms.internal.ads.kf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsHolderTest {

    @Test
    public void keepsOneClientOnTheApplicationContext() {
        // Clears the cached client so an earlier test cannot decide the result.
        AdsHolder.INSTANCE.adsClient = null;
        Application app = RuntimeEnvironment.getApplication();
        kf client = AdsHolder.getAdsClient(new ContextWrapper(app));
        // The wrapper was passed in, but the client holds the application itself.
        assertSame(app, client.context);
        // A second call returns the cached instance instead of building a new client.
        assertSame(client, AdsHolder.getAdsClient(new ContextWrapper(app)));
    }
}
