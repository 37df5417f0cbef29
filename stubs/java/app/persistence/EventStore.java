// Stand-in for the datatransport library's EventStore.
package app.persistence;

public interface EventStore {
}
