// Stand-in for the Google Mobile Ads SDK's obfuscated predicate nq0 (1 accepts, 0 rejects).
package com.google.android.gms.internal.ads;

public interface nq0 {
    int zza_2(Object data);
}
