// Stand-in for the datatransport library's SchemaManager (the event database's schema).
package app.persistence;

public class SchemaManager {
}
