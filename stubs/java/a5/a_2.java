// Stand-in for an obfuscated library interface a5.a_2; no members are called.
package a5;

public interface a_2 {
}
