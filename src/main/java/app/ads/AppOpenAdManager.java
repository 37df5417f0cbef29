package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads and holds one app open ad. isShowingAd is set while the ad is on screen.
 */
public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public boolean isAdAvailable() {
        return this.appOpenAd != null;
    }

    /**
     * Asks for a new ad unless one is loading or ready; a failed load only logs.
     */
    public void loadAd(Activity activity) {
        if (this.isLoadingAd || isAdAvailable()) {
            return;
        }
        this.isLoadingAd = true;
        AppOpenAd.load(activity, "ca-app-pub-3940256099942544/9257395921", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenAdManager.this.appOpenAd = ad;
                AppOpenAdManager.this.isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppOpenAdManager.this.isLoadingAd = false;
                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }
}
