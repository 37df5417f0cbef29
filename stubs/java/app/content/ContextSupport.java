// Stand-in for the support library's ContextCompat internals: the shared lock object.
package app.content;

public final class ContextSupport {
    public static final Object lock = new Object();
}
