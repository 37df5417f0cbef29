// Stand-in for the measurement SDK's obfuscated host: i its logger.
package p4;

public class i3_2 {
    public m2_2 i;

    /** A component must be created before use. */
    public static void d(m2_2 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
