// Stand-in for an obfuscated library interface y3.k_2 with a no-argument callback c().
package y3;

public interface k_2 {
    void c();
}
