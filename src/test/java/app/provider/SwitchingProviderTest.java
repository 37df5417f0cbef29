package app.provider;

import static org.junit.Assert.*;

import app.backends.BackendRegistry;
import app.inject.Provider;
import app.persistence.DefaultEventStore;
import app.persistence.EventStore;
import app.persistence.EventStoreConfig;
import app.persistence.SchemaManager;
import app.scheduling.DefaultScheduler;
import app.synchronization.SynchronizationGuard;
import app.time.Clock;
import app.uploader.Uploader;
import app.uploader.WorkInitializer;
import app.uploader.WorkScheduler;

import java.util.concurrent.Executor;

import org.junit.Test;

public class SwitchingProviderTest {

    private static Object build(int id, Object a, Object b, Object c, Object d, Provider e) {
        return new SwitchingProvider(() -> a, () -> b, () -> c, () -> d, e, id).get();
    }

    @Test
    public void idChoosesTheTypeAndProvidersFillItsArgumentsInOrder() {
        Clock clock = new Clock() {}, uptime = new Clock() {};
        DefaultScheduler scheduler = new DefaultScheduler(Runnable::run, new BackendRegistry() {}, new WorkScheduler() {}, new EventStore() {}, new SynchronizationGuard() {});
        Uploader uploader = new Uploader();
        WorkInitializer initializer = new WorkInitializer();
        TransportRuntime runtime = (TransportRuntime) build(0, clock, uptime, scheduler, uploader, () -> initializer);
        assertSame(uptime, runtime.uptimeClock);
        assertSame(scheduler, runtime.scheduler);
        assertSame(initializer, runtime.initializer);

        Executor executor = Runnable::run;
        EventStore store = new EventStore() {};
        DefaultScheduler built = (DefaultScheduler) build(1, executor, scheduler.backendRegistry, scheduler.workScheduler, store, () -> scheduler.guard);
        assertSame(executor, built.executor);
        assertSame(store, built.eventStore);
        assertSame(scheduler.guard, built.guard);

        // Any other id builds the event store and hands over the fifth provider unresolved.
        Provider packageName = () -> { throw new AssertionError("resolved"); };
        EventStoreConfig config = new EventStoreConfig();
        DefaultEventStore eventStore = (DefaultEventStore) build(7, clock, uptime, config, new SchemaManager(), packageName);
        assertSame(config, eventStore.config);
        assertSame(packageName, eventStore.packageNameProvider);
    }
}
