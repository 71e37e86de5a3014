/*
 * Future that runs a Callable through an InterruptibleRunner and can interrupt the running thread
 * on cancellation. run executes the current runner, if any, and then clears the field. When the
 * future was interrupted, afterDone hands off with the running thread through the runner's atomic
 * slot before the reference is dropped.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class InterruptibleFutureTask extends BaseFuture implements RunnableFuture {
    public volatile InterruptibleRunner runner;

    public InterruptibleFutureTask() {
    }

    public InterruptibleFutureTask(Callable callable) {
        this.runner = new CallableRunner(this, callable);
    }

    @Override // unnamed.BaseFuture
    public final void afterDone() {
        InterruptibleRunner runner;
        super.afterDone();
        // Only interrupting cancellations act here, and only while a runner is still attached.
        if (wasInterrupted() && (runner = this.runner) != null) {
            NoOpRunnable done = InterruptibleRunner.DONE;
            NoOpRunnable parked = InterruptibleRunner.PARKED;
            Runnable runnable = (Runnable) runner.get();
            if (runnable instanceof Thread) {
                // Block the running thread from completing while it is being interrupted
                InterruptBlocker blocker = new InterruptBlocker(runner);
                blocker.setOwner(Thread.currentThread());
                // The swap succeeds only if the slot still holds that thread; if the slot changed
                // meanwhile, no interrupt is sent.
                if (runner.compareAndSet(runnable, blocker)) {
                    try {
                        ((Thread) runnable).interrupt();
                    } finally {
                        // DONE is written even if interrupt throws. When the value it replaces is
                        // PARKED, the parked thread is woken.
                        if (((Runnable) runner.getAndSet(done)) == parked) {
                            LockSupport.unpark((Thread) runnable);
                        }
                    }
                }
            }
        }
        // Dropping the runner releases the callable once the future is done.
        this.runner = null;
    }

    @Override // unnamed.BaseFuture
    public final String pendingToString() {
        InterruptibleRunner runner = this.runner;
        if (runner != null) {
            return "task=[" + runner + "]";
        }
        return super.pendingToString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        InterruptibleRunner runner = this.runner;
        if (runner != null) {
            runner.run();
        }
        this.runner = null;
    }
}
