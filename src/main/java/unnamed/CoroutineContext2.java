/*
 * Provides one shared coroutine dispatcher that names itself Dispatchers.Default. A static block
 * builds the single instance, backed by a y32 made from the pool sizes, keep-alive time and name
 * in DispatcherDefaults. dispatch and dispatchYield both hand the runnable to y32.l and differ
 * only in the int they pass. The instance refuses to be closed.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContext2 extends DispatcherBase {
    public static final CoroutineContext2 INSTANCE;
    public y32 executor;

    static {
        int corePoolSize = DispatcherDefaults.CORE_POOL_SIZE;
        int maxPoolSize = DispatcherDefaults.MAX_POOL_SIZE;
        long keepAliveNs = DispatcherDefaults.IDLE_WORKER_KEEP_ALIVE_NS;
        String schedulerName = DispatcherDefaults.SCHEDULER_NAME;
        CoroutineContext2 dispatcher = new CoroutineContext2();
        // executor is assigned before INSTANCE is published, so code reaching the dispatcher
        // through INSTANCE never sees a null executor.
        dispatcher.executor = new y32(corePoolSize, maxPoolSize, schedulerName, keepAliveNs);
        INSTANCE = dispatcher;
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final void close() {
        // INSTANCE is a static shared by every caller, so close always throws instead of shutting
        // the executor down.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        y32.l(this.executor, runnable, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        y32.l(this.executor, runnable, 2);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
