// Stand-in for the Google Mobile Ads SDK's obfuscated type ex0.
package com.google.android.gms.internal.ads;

public class ex0 {
}
