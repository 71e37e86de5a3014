/*
 * Adapts a status callback to a task. When a Status arrives, it is passed with the Boolean fixed
 * at construction and the TaskCompletionSource to UserContextSerializers.handleStatus, and this
 * class adds no logic of its own.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanStatusCallback extends StatusCallbackStub {
    public final TaskCompletionSource taskSource;
    public final Boolean value;

    public BooleanStatusCallback (Boolean value, TaskCompletionSource tcs) {
        super ();
        this.value = value;
        this.taskSource = tcs;
    }

    @Override
    public final void onResult (Status status) {
        UserContextSerializers.handleStatus (status, this.value, this.taskSource);
    }
}
