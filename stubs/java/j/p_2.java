// Stand-in for appcompat's obfuscated MenuBuilder: its root menu and close.
package j;

public class p_2 {
    public boolean closed;

    public p_2 k() {
        return this;
    }

    public void c(boolean closeAllMenus) {
        closed = true;
    }
}
