/*
 * A future that forwards every operation to the Deferred2 given at construction: listener
 * registration, cancellation, both waiting forms, state queries and toString. It keeps no state of
 * its own beyond that reference.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture extends ChainableFuture {
    public final Deferred2 delegate;

    public ForwardingFuture(Deferred2 delegate) {
        // getClass on the argument throws NullPointerException at once for a null delegate,
        // instead of on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling here cancels the delegate itself, so every other holder of that delegate sees
        // it cancelled too.
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long time, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(time, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        // The text is the delegate's own, so logs show the wrapped future and not this wrapper.
        return this.delegate.toString();
    }
}
