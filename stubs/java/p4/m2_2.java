// Stand-in for the measurement SDK's obfuscated logger: f its warning level.
package p4;

public class m2_2 {
    public final o2_2 f = new o2_2();
}
