// Stand-in for the measurement SDK's obfuscated log level: keeps the last message.
package p4;

public class o2_2 {
    public String last;

    public void c(Object value, String message) {
        last = message + ": " + value;
    }
}
