// Stand-in for the Google Mobile Ads SDK's obfuscated exception m9_2 (ad data could not be processed).
package com.google.android.gms.internal.ads;

public class m9_2 extends Exception {
    public m9_2(String message) {
        super(message);
    }
}
