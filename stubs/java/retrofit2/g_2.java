// Stand-in for Retrofit's obfuscated call future: keeps its call.
package retrofit2;

public final class g_2 {
    public final z_2 call;

    public g_2(z_2 call) {
        this.call = call;
    }
}
