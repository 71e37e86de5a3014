/*
 * Pairs an Intent with its own TaskCompletionSource, so the work for that intent can be exposed as
 * a Task.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTaskHolder {
    public final Intent intent;

    public final TaskCompletionSource completionSource = new TaskCompletionSource<>();


    public IntentTaskHolder(Intent intent) {
        this.intent = intent;
    }

}
