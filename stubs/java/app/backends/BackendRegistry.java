// Stand-in for the datatransport library's BackendRegistry.
package app.backends;

public interface BackendRegistry {
}
