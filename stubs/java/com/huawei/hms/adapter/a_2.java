// Stand-in for an obfuscated string helper of the Huawei HMS adapter (com.huawei.hms.adapter.a).
package com.huawei.hms.adapter;

public final class a_2 {
    /** Concatenates the three strings. */
    public static String o(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends two strings to the builder and returns its text. */
    public static String f(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
