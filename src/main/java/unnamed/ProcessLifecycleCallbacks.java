/*
 * Tracks process-wide lifecycle from activity callbacks, sharing counters and flags with
 * ForegroundCallbacks through one ProcessLifecycleState. Before each activity is created, it
 * registers a ForegroundCallbacks on that activity for the post-start and post-resume events,
 * while pauses and stops lower the counts here. When the last resumed activity pauses, the delayed
 * stop runnable is posted 700 ms later. When the last started activity stops, ON_STOP is
 * dispatched if allowed.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityLifecycleCallbacksAdapter {

    final ProcessLifecycleState state;

    public ProcessLifecycleCallbacks(ProcessLifecycleState archState) {
        this.state = archState;
    }

    @Override
    public void onActivityCreated(Activity activityRef, Bundle bundleRef) {
        activityRef.getClass();
        // Below API 29 the report fragment is found by tag and given the state's listener;
        // getClass() fails fast if the fragment is missing.
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.initMarker;
            Fragment fragment = activityRef.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            LifecycleReportFragment reportFragment = (LifecycleReportFragment) fragment;
            reportFragment.listener = state.listener;
        }
    }

    @Override
    public void onActivityPaused(Activity activityRef) {
        activityRef.getClass();
        ProcessLifecycleState t = state;
        int r = --t.resumedCount;
        // The 700 ms delay gives another activity time to resume before the delayed runnable runs.
        if (r == 0) {
            Handler handlerRef = t.handler;
            handlerRef.getClass();
            handlerRef.postDelayed(t.delayedStopRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activityRef, Bundle bundleRef) {
        activityRef.getClass();
        ActivityCallbacksHelper.registerActivityLifecycleCallbacks(activityRef, new ForegroundCallbacks(state));
    }

    @Override
    public void onActivityStopped(Activity activityRef) {
        activityRef.getClass();
        ProcessLifecycleState t = state;
        int s = --t.startedCount;
        if (s != 0) return;
        // ON_STOP needs both a started count of 0 and stopDispatchAllowed; setting stopped means
        // the next first start dispatches ON_START again.
        if (t.stopDispatchAllowed) {
            t.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            t.stopped = true;
        }
    }
}
