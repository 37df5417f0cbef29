// Stand-in for the Google Mobile Ads SDK's obfuscated holder hl0 of a shared ex0.
package com.google.android.gms.internal.ads;

public final class hl0 {
    public static final ex0 a = new ex0();
}
