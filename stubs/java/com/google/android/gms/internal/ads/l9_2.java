// Stand-in for the Google Mobile Ads SDK's obfuscated ad signals l9_2: b gives the signals, c adds them to a uri.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public final class l9_2 {
    public final k9_2 b;

    public l9_2(k9_2 b) {
        this.b = b;
    }

    /** Adds the signals as parameter "ms"; no signals cannot be processed. */
    public static Uri c(Uri uri, String signals) throws m9_2 {
        if (signals == null) {
            throw new m9_2("No signals");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }
}
