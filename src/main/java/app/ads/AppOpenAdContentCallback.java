package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.photo.ResultHolder;

/**
 * Callback of a shown app open ad: when it goes away (or can't show) the manager drops it, asks for
 * the next one and the splash goes on to main.
 */
public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final ResultHolder onAdComplete;

    public AppOpenAdContentCallback(Activity activity, AppOpenAdManager manager, ResultHolder onAdComplete) {
        this.activity = activity;
        this.manager = manager;
        this.onAdComplete = onAdComplete;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        this.onAdComplete.goToMain();
        this.manager.loadAd(this.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        onAdDismissedFullScreenContent();
    }
}
