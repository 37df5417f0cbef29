// Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves: a plain
// empty View that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No ad network is reached: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
