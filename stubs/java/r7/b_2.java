// Stand-in for an obfuscated library interface r7.b_2 with a float callback h.
package r7;

public interface b_2 {
    void h(float value);
}
