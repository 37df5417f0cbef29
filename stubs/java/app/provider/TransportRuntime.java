// Stand-in for the datatransport library's TransportRuntime: keeps what it is built from.
package app.provider;

import app.scheduling.Scheduler;
import app.time.Clock;
import app.uploader.Uploader;
import app.uploader.WorkInitializer;

public final class TransportRuntime {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final Scheduler scheduler;
    public final Uploader uploader;
    public final WorkInitializer initializer;

    /**
     * The library's constructor also calls ensureContextsScheduled on the initializer; this one
     * only stores it.
     */
    public TransportRuntime(Clock eventClock, Clock uptimeClock, Scheduler scheduler, Uploader uploader, WorkInitializer initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
