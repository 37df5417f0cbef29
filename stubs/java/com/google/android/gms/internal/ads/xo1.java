// Stand-in for the Google Mobile Ads SDK's obfuscated task xo1 that js1 callbacks run.
package com.google.android.gms.internal.ads;

public interface xo1 {
    void o();
}
