// Stand-in for the measurement SDK's obfuscated DefaultClock.
package d4;

public class b_2 {
}
