/*
 * Pairs a settable task with the scheduled future that will run it. Results, completion,
 * cancellation state and listeners come from the task, and delay and ordering come from the
 * scheduled future.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledFutureWrapper extends ParcelReader implements ScheduledFuture, Deferred2, Future {
  public final SettableTask future;
  public final ScheduledFuture scheduledFuture;

  public ScheduledFutureWrapper(SettableTask future_, ScheduledFuture scheduledFuture_) {
    super((byte) 17);
    this.future = future_;
    this.scheduledFuture = scheduledFuture_;
  }

  @Override
  public final int compareTo(Object o) {
    // Ordering compares delays only, by delegating to the scheduled future with the argument cast
    // to Delayed, so a non-Delayed argument throws ClassCastException.
    return scheduledFuture.compareTo((Delayed)o);
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // The scheduled future is cancelled only when cancelling the task succeeds, so an already
    // finished task leaves the schedule untouched and false is returned.
    boolean cancel = future.cancel(mayInterruptIfRunning);
    if (cancel) {
      scheduledFuture.cancel(mayInterruptIfRunning);
    }
    return cancel;
  }

  @Override
  public final Object getDelegate() {
    return future;
  }

  @Override
  public final void addListener(Runnable runnable, Executor executor) {
    future.addListener(runnable, executor);
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    return scheduledFuture.getDelay(unit);
  }

  @Override
  public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return future.get(timeout, unit);
  }

  @Override
  public final boolean isCancelled() {
    return future.isCancelled();
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    return future.get();
  }

  @Override
  public final boolean isDone() {
    return future.isDone();
  }
}
