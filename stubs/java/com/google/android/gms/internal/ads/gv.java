// Stand-in for the Google Mobile Ads SDK's obfuscated logger gv.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class gv {
    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
