// Stand-in for Firebase components' obfuscated Component: holds its factory.
package p6;

public final class b_2 {
    public final e_2 f;

    public b_2(e_2 f) {
        this.f = f;
    }
}
