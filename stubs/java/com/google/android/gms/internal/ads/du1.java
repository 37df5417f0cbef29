// Stand-in for the Google Mobile Ads SDK's obfuscated type du1: keeps what it is built from.
package com.google.android.gms.internal.ads;

public final class du1 {
    public final n70 a;
    public final int[] b;
    public final y21 c;

    public du1(n70 a, int[] b, y21 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
