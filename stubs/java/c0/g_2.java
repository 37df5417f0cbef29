// Stand-in for AndroidX core's obfuscated font entry: b its weight, c whether it is italic.
package c0;

public final class g_2 {
    public final int b;
    public final boolean c;

    public g_2(int b, boolean c) {
        this.b = b;
        this.c = c;
    }
}
