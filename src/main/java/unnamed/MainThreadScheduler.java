/*
 * Pairs a task executor with a looper; MAIN is a shared instance bound to the main thread's
 * looper, created when the class is first loaded.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadScheduler {
    public static final MainThreadScheduler MAIN = new MainThreadScheduler(new TaskExecutor((byte) 10), Looper.getMainLooper());
    public final TaskExecutor executor;
    public final Looper looper;

    public MainThreadScheduler(TaskExecutor taskExecutor, Looper looper) {
        this.executor = taskExecutor;
        this.looper = looper;
    }
}
