// Stand-in for the datatransport library's EventStoreConfig.
package app.persistence;

public class EventStoreConfig {
}
