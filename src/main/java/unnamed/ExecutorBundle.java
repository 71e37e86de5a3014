/*
 * Groups three scope objects, an executor service, a scheduler and a parallelism level so they can
 * be passed around as one value.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorBundle {
    public final ClientMetadata backgroundScope;
    public final ClientMetadata computeScope;
    public final ClientMetadata ioScope;

    public final ExecutorService executor;

    public final int parallelism;

    public final Scheduler scheduler;

    public ExecutorBundle(ClientMetadata backgroundScope, ClientMetadata ioScope, ClientMetadata computeScope,
            ConfigSource2 parallelismConfig, ExecutorService executor,
            Scheduler scheduler) {
        this.backgroundScope = backgroundScope;
        this.ioScope = ioScope;
        this.computeScope = computeScope;
        this.executor = executor;
        this.scheduler = scheduler;
        // Parallelism is read from the config once, here, and kept in a final field, so later
        // changes to the config are not seen.
        this.parallelism = parallelismConfig.getParallelism();
    }
}
