// Stand-in for the dependency-injection Provider of the app's bundled libraries (javax.inject-style): gives a value.
package app.inject;

public interface Provider {
    Object get();
}
