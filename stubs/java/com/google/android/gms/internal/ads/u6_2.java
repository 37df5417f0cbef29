// Stand-in for the Google Mobile Ads SDK's obfuscated listener u6_2 that takes a w6_2.
package com.google.android.gms.internal.ads;

public interface u6_2 {
    void e(w6_2 value);
}
