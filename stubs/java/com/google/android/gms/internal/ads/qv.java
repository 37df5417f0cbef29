// Stand-in for the Google Mobile Ads SDK's obfuscated receiver qv: keeps the last value handed to it.
package com.google.android.gms.internal.ads;

public class qv {
    public w6_2 value;

    public void c(w6_2 value) {
        this.value = value;
    }
}
