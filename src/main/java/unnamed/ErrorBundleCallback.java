/*
 * Completes a task from a result bundle. After the parent's handling, error code 0 sets a null
 * result and any other code sets an ErrorCodeException.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ErrorBundleCallback extends ResponseCallback2 {
    public ErrorBundleCallback(ClientContext2 clientContext2, ReceiverCallback receiverCallback, TaskCompletionSource taskCompletionSource) {
        super(clientContext2, receiverCallback, taskCompletionSource);
    }

    @Override
    public final void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        // A bundle without the key reads as -2, so it counts as a failure, not a success.
        int i = bundle.getInt("error.code", -2);
        TaskCompletionSource taskCompletionSource = this.source;
        if (i == 0) {
            // The trySet calls do nothing if the task was already completed.
            taskCompletionSource.trySetResult(null);
        } else {
            taskCompletionSource.trySetException(new ErrorCodeException(bundle.getInt("error.code", -2)));
        }
    }
}
