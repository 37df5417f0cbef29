// Stand-in for Glide's obfuscated ModelLoader interface.
package o2;

public interface s {
}
