// Stand-in for an obfuscated Kotlin/AndroidX helper a0.x_2 (a cast check on a menu provider).
package a0;

public final class x_2 {
    public static void w(Object value) {
    }
}
