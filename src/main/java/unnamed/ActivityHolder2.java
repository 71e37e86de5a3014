/*
 * Holds an activity together with its tracker, plus a controller field that callers assign later
 * and that is null until then.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder2 {
    public DisplayFeaturesHolder controller;
    public final Activity activity;
    public final ActivityTracker tracker;
    
    public ActivityHolder2(Activity activity, DispatchExecutor executor, ActivityTracker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }
}
