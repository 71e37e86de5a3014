/*
 * Config source built on file task runners. fetch starts two reads before waiting on either: one
 * through the runner returned by the settings provider and one through the secondary store. Each
 * future is logged with an event code, both are joined, and the combined result goes to a
 * TaskResultHandler in mode 1. fetchSingle does the same with only the secondary read and mode 0.
 * loadSettings queues a primary-store read on that store's own executor and logs it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ConfigFetcher2 implements ConfigSource {
    public final FileTaskRunner primaryStore;
    public final FileTaskRunner secondaryStore;
    /**
     * fetch casts its getSource() result to FileTaskRunner, so it must return one or a
     * ClassCastException is thrown.
     */
    public final ClientMetadata settingsProvider;
    public final ExecutorService executor;
    public final Scheduler eventLogger;

    public ConfigFetcher2(
            FileTaskRunner primaryStore,
            FileTaskRunner secondaryStore,
            ClientMetadata settingsProvider,
            ExecutorService executor,
            Scheduler eventLogger) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.settingsProvider = settingsProvider;
        this.eventLogger = eventLogger;
        this.executor = executor;
    }

    @Override
    public final Deferred2 fetch(
            final ConfigRequest request, byte[] thresholdLength, byte[] feature) {
        FutureTask2 first =
                ((FileTaskRunner) settingsProvider.getSource ()).submit (thresholdLength);
        eventLogger.record (20307, first);

        FutureTask2 second = secondaryStore.submit (feature);
        eventLogger.record (20305, second);

        // first precedes second in this array, which fixes their order in the list handed to the
        // aggregator.
        Deferred2[] tasks = {first, second};
        ListFutureAggregator aggregated =
                new ListFutureAggregator (ImmutableList2.copyOf (tasks), true);

        return ErrorFactory.transform (
                ImmutableFutures.wrap (aggregated),
                new TaskResultHandler (this, request, (byte) 1),
                ouf.INSTANCE);
    }

    @Override
    public final Deferred2 fetchSingle (
            final ConfigRequest request, byte[] feature) {
        // Only the secondary read runs here, and the handler gets mode 0 instead of the mode 1
        // used by fetch.
        FutureTask2 second = secondaryStore.submit (feature);
        eventLogger.record (20305, second);

        return ErrorFactory.transform (
                ImmutableFutures.wrap (second),
                new TaskResultHandler (this, request, (byte) 0),
                ouf.INSTANCE);
    }

    @Override
    public final Deferred2 isReady() {
        return ErrorFactory.toOptional(Boolean.TRUE);
    }

    @Override
    public final FutureTask2 loadSettings () {
        FileTaskRunner store = primaryStore;
        // getClass() throws NullPointerException at once if primaryStore is null, before a task is
        // built.
        store.getClass ();

        ReceiverTask task = new ReceiverTask (store, (byte) 8);

        FutureTask2 future =
                ErrorFactory.submit (store.executor, task);

        // Event 20302 is recorded on the same future that is returned, so callers and the logger
        // see one task.
        eventLogger.record (20302, future);
        return future;
    }
}
