// Stand-in for appcompat's obfuscated interface p1_2; no members are called.
package androidx.appcompat.widget;

public interface p1_2 {
}
