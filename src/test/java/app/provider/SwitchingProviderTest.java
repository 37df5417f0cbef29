/*
 * Checks that SwitchingProvider.get builds a different object for each id from the same five
 * providers. Id 1 gives a DefaultScheduler, id 0 a TransportRuntime, and any other id a
 * DefaultEventStore. The helper wraps plain values in lambda providers and passes the fifth as
 * given. The test can then see which argument slot each value lands in.
 */
package app.provider;

import static org.junit.Assert.*;

import app.backends.BackendRegistry;
import app.persistence.DefaultEventStore;
import app.persistence.EventStore;
import app.persistence.EventStoreConfig;
import app.scheduling.DefaultScheduler;
import app.time.Clock;
import app.uploader.WorkInitializer;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.junit.Test;

public class SwitchingProviderTest {

    /**
     * Each value gets its own lambda provider. The id is the constructor's last argument.
     */
    private static Object build(int id, Object a, Object b, Object c, Object d, Provider e) {
        return new SwitchingProvider(() -> a, () -> b, () -> c, () -> d, e, id).get();
    }

    @Test
    public void idChoosesTheTypeAndProvidersFillItsArgumentsInOrder() {
        Executor executor = Runnable::run;
        BackendRegistry registry = new BackendRegistry() {};
        EventStore store = new EventStore() {};
        // For id 1 the first, second and fourth providers are expected to fill executor, registry
        // and store. The null third slot and the fifth provider are not checked.
        DefaultScheduler scheduler = (DefaultScheduler) build(1, executor, registry, null, store, () -> null);
        assertSame(executor, scheduler.executor);
        assertSame(registry, scheduler.backendRegistry);
        assertSame(store, scheduler.eventStore);

        Clock clock = new Clock() {}, uptime = new Clock() {};
        WorkInitializer initializer = new WorkInitializer();
        // For id 0 the third slot carries the scheduler built above. The fifth provider is
        // resolved to supply the initializer.
        TransportRuntime runtime = (TransportRuntime) build(0, clock, uptime, scheduler, null, () -> initializer);
        assertSame(uptime, runtime.uptimeClock);
        assertSame(scheduler, runtime.scheduler);
        assertSame(initializer, runtime.initializer);

        // Any other id builds the event store and hands over the fifth provider unresolved.
        Provider packageName = () -> { throw new AssertionError("resolved"); };
        // Calling get on packageName throws AssertionError, so build returning at all shows
        // construction never called it.
        EventStoreConfig config = new EventStoreConfig();
        // Id 7 stands for every id other than 0 and 1.
        DefaultEventStore eventStore = (DefaultEventStore) build(7, clock, uptime, config, null, packageName);
        assertSame(config, eventStore.config);
        assertSame(packageName, eventStore.packageNameProvider);
    }
}
