// Stand-in for Firebase's FirebaseCommonRegistrar: its installer-name helper.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value;
    }
}
