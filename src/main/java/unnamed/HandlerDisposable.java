/*
 * Runnable that is posted to a Handler and can be cancelled. dispose removes this wrapper's
 * pending posts. run executes the task and passes any Throwable to TosPrefs.report instead of
 * letting it propagate.
 */
package unnamed;

import android.os.Handler;

public final class HandlerDisposable implements Runnable, ResourceDisposable {

    public final Handler handler;
    public final Runnable task;

    public HandlerDisposable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Callbacks are removed for this wrapper rather than for task, so dispose only cancels
        // posts of the wrapper itself.
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable e) {
            TosPrefs.report(e);
        }
    }
}
