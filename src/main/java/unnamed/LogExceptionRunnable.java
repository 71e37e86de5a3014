/*
 * Wraps a task so that any throwable it raises is logged at SEVERE and then passed on, not
 * swallowed.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger LOGGER = Logger.getLogger(LogExceptionRunnable.class.getName());

    public final Runnable task;

    public LogExceptionRunnable(Runnable task) {
        Checks2.checkNotNull(task, "task");
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "Exception while executing runnable " + task, t);
            // Logging comes before these helpers, so the failure is recorded whatever they then do
            // with the throwable.
            ThrowableHelper.throwIfUnchecked(t);
            ExceptionHelper.propagate(t);
        }
    }

    @Override
    public final String toString() {
        return "LogExceptionRunnable(" + task + ")";
    }
}
