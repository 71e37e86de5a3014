/*
 * A future that keeps the Task it waits on, describes that Task while pending, and drops it once
 * done.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskFuture2 extends AbstractFuture {

    public Task task;

    @Override
    public final void afterDone() {
        // Clearing the reference lets the Task be garbage collected once the future completes.
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        Task task = this.task;
        if (task == null) {
            return "";
        }
        return task.toString();
    }
}
