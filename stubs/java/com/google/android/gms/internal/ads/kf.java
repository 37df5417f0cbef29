// Stand-in for the Google Mobile Ads SDK's obfuscated ads client (com.google.android.gms.internal.ads.kf): keeps its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class kf {
    public final Context context;

    public kf(Context context) {
        this.context = context;
    }
}
