/*
 * Builds one of three transport components on each get call, chosen by the id fixed at
 * construction: 0 gives a TransportRuntime, 1 a DefaultScheduler, and any other value a
 * DefaultEventStore. The five providers are positional, so what each one must supply depends on
 * the id. Each get resolves them again and builds a new object; nothing is cached in this class.
 */
package app.provider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import app.backends.BackendRegistry;
import app.factory.Factory;
import app.persistence.DefaultEventStore;
import app.persistence.EventStore;
import app.persistence.EventStoreConfig;
import app.persistence.SchemaManager;
import app.scheduling.DefaultScheduler;
import app.scheduling.Scheduler;
import app.synchronization.SynchronizationGuard;
import app.time.Clock;
import app.uploader.Uploader;
import app.uploader.WorkInitializer;
import app.uploader.WorkScheduler;

public final class SwitchingProvider implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    /**
     * thirdFactory is stored in a Provider field, so Factory must be a Provider subtype. For the
     * chosen id, each provider's result must match the cast applied in get, or get throws
     * ClassCastException.
     */
    public SwitchingProvider(Provider firstProvider, Provider secondProvider, Factory thirdFactory, Provider fourthProvider, Provider fifthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdFactory;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Provider fifth = this.fifthProvider;
        Provider fourth = this.fourthProvider;
        Provider third = this.thirdProvider;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        switch (id) {
            // For id 0 the first and second providers must both yield Clock instances, passed in
            // that order.
            case 0:
                return new TransportRuntime((Clock) first.get(), (Clock) second.get(), (Scheduler) third.get(), (Uploader) fourth.get(), (WorkInitializer) fifth.get());
            case 1:
                return new DefaultScheduler((Executor) first.get(), (BackendRegistry) second.get(), (WorkScheduler) third.get(), (EventStore) fourth.get(), (SynchronizationGuard) fifth.get());
            default:
                // The fifth provider itself is passed rather than its result, so the store gets
                // the provider and can resolve it later.
                return new DefaultEventStore((Clock) first.get(), (Clock) second.get(), (EventStoreConfig) third.get(), (SchemaManager) fourth.get(), fifth);
        }
    }
}
