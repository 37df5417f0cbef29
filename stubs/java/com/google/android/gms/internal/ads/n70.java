// Stand-in for the Google Mobile Ads SDK's obfuscated type n70.
package com.google.android.gms.internal.ads;

public class n70 {
}
