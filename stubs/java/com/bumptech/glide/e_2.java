// Stand-in for Glide's obfuscated Preconditions: a null check.
package com.bumptech.glide;

public final class e_2 {
    public static Object j(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
