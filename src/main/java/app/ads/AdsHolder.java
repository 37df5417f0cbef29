/*
 * Lazily creates one shared client and hands the same instance to every caller of getAdsClient,
 * with the holder's monitor guarding creation.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.kf;

public final class AdsHolder {
    public static final AdsHolder INSTANCE = new AdsHolder();
    public kf adsClient = null;

    /**
     * Locking on INSTANCE makes the null check and the construction one step, so concurrent first
     * calls build only one client. The application context is passed in place of the given one
     * whenever it is not null; later calls ignore their context and return the cached client.
     */
    public static kf getAdsClient(Context context) {
        AdsHolder adsHolder = INSTANCE;
        kf adsClient;
        synchronized (adsHolder) {
            if (adsHolder.adsClient == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                adsHolder.adsClient = new kf(context);
            }
            adsClient = adsHolder.adsClient;
        }
        return adsClient;
    }
}
