/*
 * Groups an Executor with a lock object, a task list and a scheduled flag; the constructor sets
 * all of them except scheduled, which starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SerialExecutor {
    public final Executor executor;

    public final Object lock;

    public final ArrayList tasks;

    public boolean scheduled;

    public SerialExecutor(Executor executor, ActivityReportedDrawnInit reportedDrawnGate) {
        this.tasks = new ArrayList();

        this.lock = new Object();
        this.executor = executor;
    }
}
