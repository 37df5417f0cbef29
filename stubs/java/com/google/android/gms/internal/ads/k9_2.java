// Stand-in for the Google Mobile Ads SDK's obfuscated signal source of l9_2.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface k9_2 {
    String zzg(Context context);
}
