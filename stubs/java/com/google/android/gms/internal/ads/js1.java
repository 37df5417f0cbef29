// Stand-in for the Google Mobile Ads SDK's obfuscated callback js1.
package com.google.android.gms.internal.ads;

public interface js1 {
    void zza(Object data);
}
