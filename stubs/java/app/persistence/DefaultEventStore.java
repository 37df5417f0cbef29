// Stand-in for the datatransport library's SQLite event store: keeps what it is built from.
package app.persistence;

import app.time.Clock;

import javax.inject.Provider;

/**
 * Only keeps its parts; the library's store also writes and reads events in SQLite.
 */
public final class DefaultEventStore implements EventStore {
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final EventStoreConfig config;
    public final SchemaManager schemaManager;
    public final Provider packageNameProvider;

    public DefaultEventStore(Clock wallClock, Clock monotonicClock, EventStoreConfig config, SchemaManager schemaManager, Provider packageNameProvider) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageNameProvider = packageNameProvider;
    }
}
