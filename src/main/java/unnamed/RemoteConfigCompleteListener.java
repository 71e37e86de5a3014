/*
 * Is called when the fetch task finishes, whether it succeeded, failed or was cancelled, and
 * writes one debug line; the task's result and error are never read.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quaranex.meeff.util.Logg;

/**
 * GlobalApplication's listener for the first remote config fetch (split out of CallbackAdapter's
 * kind 11): it only logs.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        Logg.d("GlobalApplication", "initRemoteConfig onComplete ");
    }
}
