/*
 * Runnable that forwards a task and records its failure on the surrounding ForwardingTask before
 * rethrowing it.
 */
package unnamed;

public final class TaskRunnable extends ForwardingTask implements Runnable {
    public final Runnable task;

    public TaskRunnable(Runnable runnable) {
        // Calling getClass throws NullPointerException at once for a null runnable, instead of
        // failing later in run.
        runnable.getClass();
        this.task = runnable;
    }

    @Override
    public final String pendingToString() {
        String description = this.task.toString();
        // The capacity of 7 fits "task=[" (6 characters) plus "]" (1 character). For example, a
        // task description "t" gives "task=[t]".
        return AdLogger.buildString(new StringBuilder(description.length() + 7), "task=[", description, "]");
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            // setException runs before the rethrow, so the failure is recorded and the caller
            // still sees the same throwable.
            setException(th);
            throw th;
        }
    }
}
