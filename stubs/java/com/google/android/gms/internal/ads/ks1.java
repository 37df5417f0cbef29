// Stand-in for the Google Mobile Ads SDK's obfuscated codec utilities: a codec-profile pattern and the alternative MIME type of a format.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class ks1 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    /** The MIME type a codec may also decode the format as, or null. */
    public static String c(a6_2 format) {
        return "audio/eac3-joc".equals(format.k) ? "audio/eac3" : null;
    }
}
