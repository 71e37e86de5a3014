/*
 * Runs tasks on the calling thread one at a time. The first execute runs its task at once and sets
 * running; any execute made while running, such as one from inside a task, only queues. After the
 * direct task ends, queued tasks are drained in order before running is cleared. Exceptions from
 * tasks are logged rather than propagated.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor2
implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor2.class.getName());
    /**
     * Created on the first queued task with room for 4; it stays null if nothing is ever queued.
     */
    public ArrayDeque queue;
    public boolean running;

    public final void drainQueue() {
        while (true) {
            // Tasks queued during the drain are picked up by this same loop, which keeps first-in,
            // first-out order.
            Runnable runnable = (Runnable)this.queue.poll();
            if (runnable == null) {
                return;
            }
            try {
                runnable.run();
            }
            catch (Throwable error) {
                // A failing task is logged and the loop moves on to the next one.
                logger.log(Level.SEVERE, "Exception while executing runnable " + runnable, error);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        Checks2.checkNotNull(runnable, "'task' must not be null.");
        if (!this.running) {
            this.running = true;
            try {
                try {
                    runnable.run();
                }
                catch (Throwable error) {
                    try {
                        logger.log(Level.SEVERE, "Exception while executing runnable " + runnable, error);
                    }
                    catch (Throwable logError) {
                        // If logging itself fails, the queue is still drained and the flag reset
                        // before the logging error is rethrown.
                        if (this.queue != null) {
                            this.drainQueue();
                        }
                        this.running = false;
                        throw logError;
                    }
                    if (this.queue != null) {
                        this.drainQueue();
                    }
                    this.running = false;
                }
            }
            finally {
                // On the catch paths this runs a second time, but the queue is already empty by
                // then, so no task runs twice.
                if (this.queue != null) {
                    this.drainQueue();
                }
                this.running = false;
            }
        } else {
            ArrayDeque<Runnable> queue = this.queue;
            if (queue == null) {
                queue = new ArrayDeque<Runnable>(4);
                this.queue = queue;
            }
            queue.add(runnable);
        }
    }
}
