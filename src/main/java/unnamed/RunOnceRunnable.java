package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RunOnceRunnable extends Task4 {
    public final AtomicBoolean hasRun;
    public final Task4 delegate;

    public RunOnceRunnable(AtomicBoolean hasRun, Task4 delegate) {
        this.hasRun = hasRun;
        this.delegate = delegate;
    }

    // Only the first caller that flips the flag runs the delegate.
    @Override
    public final void doRun() {
        if (this.hasRun.compareAndSet(false, true)) {
            this.delegate.run();
        }
    }
}
