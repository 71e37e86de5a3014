/*
 * Worker that borrows a thread wrapper from a WorkerPool for its lifetime, runs scheduled tasks on
 * it, and returns the wrapper to the pool's expiring queue when disposed. The constructor reuses a
 * queued wrapper if one can be polled and otherwise creates and registers a new one. If the pool
 * is already disposed, it takes the shared shutdown worker instead. Depending on
 * PooledScheduler.USE_SCHEDULED_RELEASE, dispose either returns the wrapper at once or schedules
 * run on the wrapper to return it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PooledWorker extends SchedulerWorker implements Runnable {
    public final DisposableOwner tasks;
    public final WorkerPool pool;
    public final PooledThreadWorker entry;
    public final AtomicBoolean disposed = new AtomicBoolean();

    public PooledWorker(WorkerPool pool) {
        this.pool = pool;
        this.tasks = new DisposableOwner((byte) 0);
        PooledThreadWorker wrapper;
        if (pool.allWorkers.disposed) {
            wrapper = PooledScheduler.SHUTDOWN_WORKER;
        } else {
            do {
                // poll can still return null if the queue empties between the check and the poll,
                // so the loop repeats until it either gets a wrapper or creates one.
                if (pool.expiringQueue.isEmpty()) {
                    wrapper = new PooledThreadWorker(pool.threadFactory);
                    pool.allWorkers.add(wrapper);
                    break;
                }
                wrapper = (PooledThreadWorker) pool.expiringQueue.poll();
            } while (wrapper == null);
        }
        this.entry = wrapper;
    }

    @Override
    public final ResourceDisposable schedule(Runnable runnable, TimeUnit timeUnit) {
        // After disposal no new tasks are accepted, and a no-op disposable is returned.
        if (this.tasks.disposed) {
            return NoopDisposable.INSTANCE;
        }
        return this.entry.scheduleTask(runnable, TimeUnit.NANOSECONDS, this.tasks);
    }

    @Override
    public final void dispose() {
        // compareAndSet ensures the release runs once, even if dispose is called repeatedly or
        // from several threads.
        if (this.disposed.compareAndSet(false, true)) {
            this.tasks.dispose();
            if (PooledScheduler.USE_SCHEDULED_RELEASE) {
                // Release is deferred here: run is scheduled on the wrapper with a null container
                // rather than tasks, which was just disposed.
                this.entry.scheduleTask(this, TimeUnit.NANOSECONDS, null);
                return;
            }
            WorkerPool pool = this.pool;
            // getClass() acts as a null check on the pool.
            pool.getClass();
            long j = pool.keepAliveNanos;
            PooledThreadWorker wrapper = this.entry;
            // Sets the wrapper's deadline to now plus keepAliveNanos before queuing it, so the
            // deadline is in place before another worker can poll it.
            wrapper.expirationTime = System.nanoTime() + j;
            pool.expiringQueue.offer(wrapper);
        }
    }

    @Override
    public final void run() {
        WorkerPool pool = this.pool;
        pool.getClass();
        // Same release as the direct path in dispose: set the keep-alive deadline, then offer the
        // wrapper back for the next PooledWorker to poll.
        long j = pool.keepAliveNanos;
        PooledThreadWorker wrapper = this.entry;
        wrapper.expirationTime = System.nanoTime() + j;
        pool.expiringQueue.offer(wrapper);
    }
}
