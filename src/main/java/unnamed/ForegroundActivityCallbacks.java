/*
 * Lifecycle callbacks with two added hooks for an activity moving to the foreground or background.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface ForegroundActivityCallbacks extends Application.ActivityLifecycleCallbacks {

	void onActivityForeground(Activity activity);

	void onActivityBackground(Activity activity);
}
