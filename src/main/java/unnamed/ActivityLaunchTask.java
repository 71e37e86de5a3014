/*
 * A task that marks a shared tag as active and then passes the stored activity to the tag's
 * handler, which the cast requires to be an ActivityHandler.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLaunchTask extends Task4 {
    public final Activity activity;
    public final Tag state;

    public ActivityLaunchTask(Tag tag, Activity activity) {
        this.state = tag;
        this.activity = activity;
    }

    @Override // unnamed.Task4
    public final void run() {
        this.state.active = true;
        ((ActivityHandler) this.state.handler).handle(this.activity);
    }
}
