// Stand-in for appcompat's obfuscated MenuPresenter.Callback: close and sub-menu open.
package j;

public interface c0_2 {
    void a(p_2 menu, boolean closing);

    boolean k(p_2 menu);
}
