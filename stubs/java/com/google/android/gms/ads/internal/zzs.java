// Stand-in for the Google Mobile Ads SDK's obfuscated ad-overlay host zzs: its fields and base url.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.widget.w_2;

import com.google.android.gms.internal.ads.l9_2;

import java.util.concurrent.Future;

public final class zzs {
    public final Future c;
    public final Context d;
    public final w_2 e;
    public WebView f;
    public l9_2 h;
    public final String baseUrl;

    public zzs(Context d, w_2 e, Future c, String baseUrl) {
        this.d = d;
        this.e = e;
        this.c = c;
        this.baseUrl = baseUrl;
    }

    public String zzq() {
        return baseUrl;
    }
}
