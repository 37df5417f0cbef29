// Stand-in for the Google Mobile Ads SDK's obfuscated flags holder hg: d is the ad query path flag.
package com.google.android.gms.internal.ads;

public final class hg {
    public static final hg d = new hg("mads/static/sdk/native/sdk-core-v40.html");
    public final Object value;

    public hg(Object value) {
        this.value = value;
    }

    public Object j() {
        return value;
    }
}
