/*
 * Forwards activity lifecycle callbacks to an ErrorContext log, then posts each event with its
 * arguments as a LifecycleEventTask through MainHandler. The standard framework callbacks first
 * ask ErrorContext.shouldLog whether the activity should be recorded, checking it against the
 * shared activities list. The pre-create and post-create hooks from LifecycleCallbacksBase skip
 * that check and log every time. Each event carries a decrypted event name and a list of the
 * callback's arguments. logEvent builds a message from the name before logging.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityLifecycleLogger extends LifecycleCallbacksBase {
    /**
     * Passed to ErrorContext.shouldLog on each filtered callback; the constructor stores the
     * caller's list reference directly rather than a copy.
     */
    public final ArrayList activities;
    public final ErrorContext errorContext;

    /**
     * Logs synchronously through ErrorContext.log with the fixed flags true and false, then posts
     * a task carrying the same name and list, so the list object is shared by the log call and the
     * posted task.
     */
    public final void logEvent(String str, List list) {
        String message = MessageFormatter.format("", "", str);
        ErrorContext errorContext = this.errorContext;
        ErrorContext.log(errorContext, message, true, false, list);
        MainHandler.post(new LifecycleEventTask(this, str, list));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        ErrorContext errorContext = this.errorContext;
        // Only activities accepted by shouldLog reach logEvent; a rejected activity produces
        // neither the log entry nor the posted task.
        if (ErrorContext.shouldLog(errorContext, activity, this.activities)) {
            // Created and save-state events pass both the activity and its Bundle, and
            // Arrays.asList keeps a null Bundle as a null element.
            logEvent(StringFog.decrypt("", ""), Arrays.asList(activity, bundle));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(final Activity activity) {
        ErrorContext errorContext = this.errorContext;
        if (ErrorContext.shouldLog(errorContext, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(final Activity activity) {
        ErrorContext errorContext = this.errorContext;
        if (ErrorContext.shouldLog(errorContext, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override // unnamed.LifecycleCallbacksBase
    public final void onActivityPostCreated(final Activity activity) {
        // Has no shouldLog filter, unlike the framework callbacks, so every post-create event is
        // logged.
        logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }

    @Override // unnamed.LifecycleCallbacksBase
    public final void onActivityPreCreated(final Activity activity) {
        // Also unfiltered, so every pre-create event is logged regardless of the activities list.
        logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(final Activity activity) {
        ErrorContext errorContext = this.errorContext;
        if (ErrorContext.shouldLog(errorContext, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        ErrorContext errorContext = this.errorContext;
        if (ErrorContext.shouldLog(errorContext, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Arrays.asList(activity, bundle));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(final Activity activity) {
        ErrorContext errorContext = this.errorContext;
        if (ErrorContext.shouldLog(errorContext, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(final Activity activity) {
        ErrorContext errorContext = this.errorContext;
        if (ErrorContext.shouldLog(errorContext, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    /**
     * Takes the log target and the activity list that the filtered callbacks check against.
     */
    public ActivityLifecycleLogger(final ErrorContext errorContext, ArrayList activities) {
        this.errorContext = errorContext;
        this.activities = activities;
    }
}
