/*
 * Lazily creates one LifecycleHelper and, on the first successful initialize, registers it for the
 * Application's activity lifecycle callbacks, then answers questions about the current activity
 * and foreground state through it. Every public method holds the tracker's lock while touching the
 * helper. Listener changes also take the helper's listener lock inside it, so the lock order is
 * always tracker lock, then listener lock. Listeners may be added before initialize, because
 * addListener creates the helper itself and initialize reuses it. While no helper exists,
 * getCurrentActivity returns null and isInForeground returns false.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class ActivityTracker {
    public final Object lock = new Object();
    public LifecycleHelper helper = null;
    /**
     * Set only when initialize gets an Application. It stays false after a failed cast, so a later
     * call with another context can try again.
     */
    public boolean initialized = false;

    public final void initialize(Context context) {
        synchronized (this.lock) {
            if (this.initialized) {
                return;
            }
            // Prefers the application context and falls back to the given context when there is
            // none, so the cast below can still succeed if the context is itself an Application.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            Application application = null;
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            }
            // Without an Application there is nothing to register with, so this logs and returns
            // with initialized still false.
            if (application == null) {
                int i = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzi("Can not cast Context to Application");
                return;
            }
            if (this.helper == null) {
                this.helper = new LifecycleHelper();
            }
            LifecycleHelper lifecycleHelper = this.helper;
            // Keeps the same helper from being registered with the Application twice.
            if (!lifecycleHelper.registered) {
                application.registerActivityLifecycleCallbacks(lifecycleHelper);
                // Lifecycle events that happened before registration are not delivered, so an
                // Activity context is recorded directly as the current activity.
                if (context instanceof Activity) {
                    lifecycleHelper.setActivity((Activity) context);
                }
                lifecycleHelper.application = application;
                ConfigFlag configFlag = Flags.TRACKER_DELAY;
                // Copies the configured delay flag value into the helper before marking it
                // registered.
                lifecycleHelper.configuredDelay = (Long) zzba.zzc().get(configFlag);
                lifecycleHelper.registered = true;
            }
            this.initialized = true;
        }
    }

    public final void addListener(EnabledListener listener) {
        synchronized (this.lock) {
            if (this.helper == null) {
                this.helper = new LifecycleHelper();
            }
            LifecycleHelper lifecycleHelper = this.helper;
            synchronized (lifecycleHelper.listenerLock) {
                lifecycleHelper.listeners.add(listener);
            }
        }
    }

    public final void removeListener(EnabledListener listener) {
        synchronized (this.lock) {
            LifecycleHelper lifecycleHelper = this.helper;
            if (lifecycleHelper == null) {
                return;
            }
            synchronized (lifecycleHelper.listenerLock) {
                lifecycleHelper.listeners.remove(listener);
            }
        }
    }

    public final Activity getCurrentActivity() {
        Activity activity;
        synchronized (this.lock) {
            LifecycleHelper lifecycleHelper = this.helper;
            if (lifecycleHelper == null) {
                return null;
            }
            activity = lifecycleHelper.activity;
        }
        return activity;
    }

    public final boolean isInForeground() {
        synchronized (this.lock) {
            LifecycleHelper lifecycleHelper = this.helper;
            if (lifecycleHelper == null) {
                return false;
            }
            return lifecycleHelper.inForeground.get();
        }
    }
}
