/*
 * Executor that starts a new, unpooled thread for each task, named threadName.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task on a new thread named threadName, off the caller's thread.
 */
public final class NamedExecutor implements Executor {
    public String threadName;

    @Override
    public final void execute(Runnable task) {
        // threadName is read on each call; a null name makes the Thread constructor throw
        // NullPointerException.
        new Thread(task, threadName).start();
    }
}
