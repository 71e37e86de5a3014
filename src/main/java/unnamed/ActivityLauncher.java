/*
 * Launches a stored intent for a result with request code 2 from the host activity when run.
 */
package unnamed;

import android.content.Intent;

public final class ActivityLauncher extends PendingAction {

    public final Intent intent;

    // The activity from which we are dispatching the launch.
    public final HostActivity activity;

    public ActivityLauncher(Intent intent, HostActivity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Intent intent = this.intent;
        // A null intent makes run do nothing, so an action built without an intent is harmless to
        // run.
        if(intent != null)
            activity.startActivityForResult(intent, 2);
    }
}
