package solneza.profilephoto;

import android.app.Application;

import app.ads.AppOpenAdManager;

/**
 * The application: keeps itself in {@code instance} and owns the app open ad manager the splash
 * asks.
 */
public final class ProfileApp extends Application {
    public static ProfileApp instance;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        this.appOpenAdManager = new AppOpenAdManager();
    }
}
