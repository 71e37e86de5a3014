/*
 * Connects a Status callback to a Tasks API TaskCompletionSource: onStatusResult passes the
 * status, a null result and the source to UserContextSerializers.completeTask. The TaskClient
 * constructor argument is not stored.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends StatusCallbackStub {
    public final TaskCompletionSource completionSource;

    public TaskStatusCallback(TaskClient taskClient, TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onStatusResult(Status status) {
        UserContextSerializers.completeTask(status, null, this.completionSource);
    }
}
