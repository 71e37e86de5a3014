/*
 * Per-activity callbacks that pass post-resume and post-start events into the shared process
 * lifecycle state.
 */
package unnamed;

import android.app.Activity;

public final class ForegroundCallbacks extends ActivityLifecycleCallbacksAdapter {

    final ProcessLifecycleState state;

    public ForegroundCallbacks(ProcessLifecycleState archState) {
        this.state = archState;
    }

    @Override
    public void onActivityPostResumed(Activity activityRef) {
        // getClass() here serves only as a null check on the activity.
        activityRef.getClass();
        state.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activityRef) {
        activityRef.getClass();
        ProcessLifecycleState t = state;
        int s = ++t.startedCount;
        // ON_START is dispatched only when the first activity starts (the count becomes 1) and the
        // process was marked stopped; the flag is then cleared.
        if (s != 1 || !t.stopped) return;
        t.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
        t.stopped = false;
    }
}
