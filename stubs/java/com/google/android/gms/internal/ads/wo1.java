// Stand-in for the Google Mobile Ads SDK's obfuscated type wo1.
package com.google.android.gms.internal.ads;

public class wo1 {
}
