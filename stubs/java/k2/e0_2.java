// Stand-in for Glide's obfuscated Resource interface.
package k2;

public interface e0_2 {
}
