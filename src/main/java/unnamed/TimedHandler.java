/*
 * Holds an android Handler bound to one Looper; the no-argument constructor uses the calling
 * thread's looper. wrap returns its task unchanged, so posting wrap(task) posts the task itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on one looper that ChatHandler posts its delayed and main-thread tasks to; wrap gives
 * the Runnable that is posted for a task.
 */
public class TimedHandler {

    public final Handler handler;

    /** On the looper of the thread that creates it. */
    public TimedHandler() {
        this(Looper.myLooper());
    }

    public TimedHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public Runnable wrap(Runnable task) {
        return task;
    }
}
