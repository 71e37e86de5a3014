package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ActivityTracker3 implements Application.ActivityLifecycleCallbacks {
    public static ActivityTracker3 instance;
    public WeakReference<Activity> currentActivity;
    public boolean changingConfigurations = false;
    public final HashSet<ForegroundActivityCallbacks> listeners = new HashSet<>();
    public final WeakHashMap<Activity, Boolean> startedActivities = new WeakHashMap<>();
    public WeakReference<Activity> previousActivity;

    static {
        StringFog.decrypt("", "");
    }

    public static synchronized ActivityTracker3 getInstance() {
        if (instance == null) {
            instance = new ActivityTracker3();
        }
        return instance;
    }

    public final synchronized ArrayList<ForegroundActivityCallbacks> getListeners() {
        return new ArrayList<>(listeners);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            synchronized (ActivityTracker3.class) {
                if (currentActivity == null) {
                    currentActivity = new WeakReference<>(activity);
                    MainHandler.post(new ActivityUpdateTask(activity));
                    ActivityTracker3.class.notifyAll();
                }
            }
            Iterator<ForegroundActivityCallbacks> it = getListeners().iterator();
            while (it.hasNext()) {
                it.next().onActivityCreated(activity, bundle);
            }
        } catch (Exception ex) {
            ErrorLogger2.logException(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""), ex, false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ArrayList<ForegroundActivityCallbacks> arrayList;
        try {
            synchronized (this) {
                arrayList = new ArrayList<>(listeners);
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                arrayList.get(i).onActivityDestroyed(activity);
            }
        } catch (Exception ex) {
            ErrorLogger2.logException(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""), ex, false);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ArrayList<ForegroundActivityCallbacks> arrayList;
        try {
            synchronized (this) {
                arrayList = new ArrayList<>(listeners);
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                arrayList.get(i).onActivityPaused(activity);
            }
        } catch (Exception ex) {
            ErrorLogger2.logException(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""), ex, false);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ArrayList<ForegroundActivityCallbacks> arrayList;
        try {
            this.currentActivity = new WeakReference<>(activity);
            MainHandler.post(new ActivityUpdateTask(activity));
            synchronized (this) {
                arrayList = new ArrayList<>(listeners);
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                arrayList.get(i).onActivityResumed(activity);
            }
        } catch (Exception ex) {
            ErrorLogger2.logException(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""), ex, false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ArrayList<ForegroundActivityCallbacks> arrayList;
        try {
            synchronized (this) {
                arrayList = new ArrayList<>(listeners);
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                arrayList.get(i).onActivitySaveInstanceState(activity, bundle);
            }
        } catch (Exception ex) {
            ErrorLogger2.logException(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""), ex, false);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ArrayList<ForegroundActivityCallbacks> arrayList;
        try {
            if (currentActivity == null) {
                this.currentActivity = new WeakReference<>(activity);
                MainHandler.post(new ActivityUpdateTask(activity));
            }
            synchronized (this) {
                startedActivities.put(activity, Boolean.TRUE);
            }
            Iterator<ForegroundActivityCallbacks> it = getListeners().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                it.next().onActivityStarted(activity);
            }
            String localClassName = activity.getLocalClassName();
            if (!localClassName.equals(StringFog.decrypt("",
                    ""))) {
                synchronized (this) {
                    // The first started activity means the app came to the foreground
                    if (startedActivities.size() == 1 && !changingConfigurations) {
                        synchronized (this) {
                            arrayList = new ArrayList<>(listeners);
                        }
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            arrayList.get(i).onActivityForeground(activity);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ErrorLogger2.logException(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""), ex, false);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ArrayList<ForegroundActivityCallbacks> arrayList;
        try {
            Iterator<ForegroundActivityCallbacks> it = getListeners().iterator();
            while (it.hasNext()) {
                it.next().onActivityStopped(activity);
            }
            this.changingConfigurations = activity.isChangingConfigurations();
            boolean wentToBackground = true;
            int startedCount = -1;
            synchronized (this) {
                if (startedActivities.containsKey(activity)) {
                    String localClassName = activity.getLocalClassName();
                    if (!localClassName.equals(StringFog.decrypt("",
                            ""))) {
                        startedActivities.remove(activity);
                        startedCount = startedActivities.size();
                    }
                }
            }
            // No started activity left means the app went to the background
            if (startedCount <= -1 || startedCount != 0 || this.changingConfigurations) {
                wentToBackground = false;
            }
            if (wentToBackground) {
                synchronized (this) {
                    arrayList = new ArrayList<>(listeners);
                }
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    arrayList.get(i).onActivityBackground(activity);
                }
            }
        } catch (Exception ex) {
            ErrorLogger2.logException(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""), ex, false);
        }
    }
}
