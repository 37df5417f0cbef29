// Stand-in for appcompat's obfuscated SubMenuBuilder: A is its parent menu.
package j;

public class j0_2 extends p_2 {
    public final p_2 A;

    public j0_2(p_2 parent) {
        this.A = parent;
    }

    @Override
    public p_2 k() {
        return A.k();
    }
}
