/*
 * Holds one Activity reference, passed through a not-null precondition check before being stored.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        Preconditions4.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
