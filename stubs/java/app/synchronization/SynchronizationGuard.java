// Stand-in for the datatransport library's SynchronizationGuard.
package app.synchronization;

public interface SynchronizationGuard {
}
