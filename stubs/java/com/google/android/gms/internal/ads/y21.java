// Stand-in for the Google Mobile Ads SDK's obfuscated type y21.
package com.google.android.gms.internal.ads;

public class y21 {
}
