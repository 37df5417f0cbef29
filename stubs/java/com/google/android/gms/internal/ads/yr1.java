// Stand-in for the Google Mobile Ads SDK's obfuscated codec info: b is its MIME type; h tells whether it supports a format.
package com.google.android.gms.internal.ads;

public class yr1 {
    public final String b;
    public final boolean supported;

    public yr1(String b, boolean supported) {
        this.b = b;
        this.supported = supported;
    }

    public boolean h(a6_2 format, boolean checkPerformance) {
        return supported;
    }
}
