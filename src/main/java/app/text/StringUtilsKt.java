package app.text;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtilsKt extends TextUtilsBase {
    // Returns the part after the last '.', or the whole string when it has none.
    public static String substringAfterLast(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str, "missingDelimiterValue");
        // The search starts at the last index, so it covers the whole string.
        int dotIndex = str.lastIndexOf('.', str.length() - 1);
        if (dotIndex != -1) {
            // A trailing '.' yields an empty string.
            String substring = str.substring(dotIndex + 1, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        }
        return str;
    }
}
