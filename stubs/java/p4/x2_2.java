// Stand-in for the measurement SDK's obfuscated type p4.x2_2.
package p4;

public class x2_2 {
}
