// Stand-in for the Google Mobile Ads SDK's obfuscated media Format: k is its sample MIME type.
package com.google.android.gms.internal.ads;

public class a6_2 {
    public final String k;

    public a6_2(String k) {
        this.k = k;
    }
}
