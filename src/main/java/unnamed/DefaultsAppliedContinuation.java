/*
 * As a SuccessContinuation, then runs only after the earlier task succeeds. A failed task passes
 * its failure on without calling then.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Continues after the remote config defaults are stored (split out of FirebaseInitHelper's kind
 * 26): the stored container is not needed, the result is null.
 */
public final class DefaultsAppliedContinuation implements SuccessContinuation {
    @Override
    public final Task then(Object object) {
        // The value must be a DefaultsContainer, or the cast throws and the returned task fails.
        DefaultsContainer payload = (DefaultsContainer) object;
        return Tasks.forResult((Object) null);
    }
}
