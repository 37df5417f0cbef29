// Stand-in for the datatransport library's DefaultScheduler: keeps what it is built from.
package app.scheduling;

import java.util.concurrent.Executor;

import app.backends.BackendRegistry;
import app.persistence.EventStore;
import app.synchronization.SynchronizationGuard;
import app.uploader.WorkScheduler;

/**
 * Only keeps its parts; the library's scheduler also schedules events for upload.
 */
public final class DefaultScheduler implements Scheduler {
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
