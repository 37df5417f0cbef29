// Stand-in for the Google Mobile Ads SDK's obfuscated value type w6_2.
package com.google.android.gms.internal.ads;

public class w6_2 {
}
