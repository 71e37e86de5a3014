/*
 * Wraps a Deferred2 so that attaching a callback also arms a timeout. The callback is linked to
 * the delegate first. If the delegate is not yet done, a CancellationTask is scheduled on the
 * TimerExecutor after timeoutMillis, and a listener on the delegate receives the scheduled handle.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture implements TaskCallbackHolder {

    public final Deferred2 delegate;

    public final TimerExecutor timer;
    public final long timeoutMillis;

    public TimeoutFuture(Deferred2 future, TimerExecutor timer, long timeoutMillis) {
        this.delegate = future;
        this.timer = timer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // unnamed.TaskCallbackHolder
    public Object attachCallback(TaskCallback pendingOutputStream) {
        long timeout = this.timeoutMillis;
        // Forwarding comes first so the callback is wired before the timer can fire.
        MessageBuilder4.forward(true, this.delegate, pendingOutputStream, Platform.b());
        // An already finished delegate needs no timer, so nothing is scheduled.
        if (!this.delegate.isDone()) {
            CancellationTask delayedCancellationTask = new CancellationTask(pendingOutputStream, this.delegate, timeout);
            ScheduledFuture schedule = this.timer.schedule(delayedCancellationTask, timeout, TimeUnit.MILLISECONDS);
            // This listener runs when the delegate completes and receives the ScheduledFuture
            // wrapped in an ActionRunnable of kind 15.
            this.delegate.addListener(new ActionRunnable(schedule, (byte) 15), Platform.b());
        }
        // The returned string only describes the wrapped delegate.
        return "TimeoutFuture[" + this.delegate + "]";
    }
}
