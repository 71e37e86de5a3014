package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ActivityLifecycleTracker extends ViewTrackerBase implements ForegroundActivityCallbacks {

  public static final String TAG = StringFog.decrypt("", "");

  public Class targetActivity;
  public TrackerListener listener;
  public boolean isForeground;
  public TrackerConfig config;
  public boolean isPaused;
  public boolean hasReported;
  public boolean pendingReport;
  public static final String SDK_CONFIG_KEY = StringFog.decrypt(
      "", "");

  public ActivityLifecycleTracker(ApmPlugin apmPlugin) {
    super(apmPlugin);
  }

  public static boolean matchesTargetActivity(ActivityLifecycleTracker tracker, Activity activity) {
    Class activityClass = activity.getClass();
    Class target = tracker.targetActivity;

    if (target != null) {
      // exact class match or subclass match, depending on configuration
      if (tracker.config.exactClassMatch) {
        return target.equals(activityClass);
      }
      return target.isAssignableFrom(activityClass);
    }

    return false;
  }

  @Override
  public void onActivityForeground(Activity activity) {
    MainHandler.post(new ActivityForegroundTask(this, activity));
  }

  @Override
  public void onActivityBackground(Activity activity) {
    MainHandler.post(new ActivityBackgroundTask(this, activity));
  }

  @Override
  public View getContentView(Object capturingObject) {
    return ((Activity) capturingObject).findViewById(android.R.id.content);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    ActivityCreatedTask task = new ActivityCreatedTask(this, activity, savedInstanceState);

    if (config.runSynchronously) {
      MainHandler.runNow(task);
    } else {
      MainHandler.runLater(task);
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    ActivityDestroyedTask task = new ActivityDestroyedTask(this, activity);

    if (config.runSynchronously) {
      MainHandler.runNow(task);
    } else {
      MainHandler.runLater(task);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    MainHandler.post(new ActivityPausedTask(this, activity));
  }

  @Override
  public void onActivityResumed(Activity activity) {
    ActivityReportTask task = new ActivityReportTask(this, activity);

    if (config.runSynchronously) {
      MainHandler.runNow(task);
    } else {
      MainHandler.runLater(task);
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    ActivitySaveStateTask task = new ActivitySaveStateTask(this, activity, outState);

    if (config.runSynchronously) {
      MainHandler.runNow(task);
    } else {
      MainHandler.runLater(task);
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    MainHandler.post(new ActivityStartedTask(this, activity));
  }

  @Override
  public void onActivityStopped(Activity activity) {
    ActivityStoppedTask task = new ActivityStoppedTask(this, activity);

    if (config.runSynchronously) {
      MainHandler.runNow(task);
    } else {
      MainHandler.runLater(task);
    }
  }

  @Override
  public CaptureDelegate createDelegate() {
    return new DefaultCaptureDelegate();
  }

  @Override
  public void attachWebViewTracking(Object view, ArrayList arrayList) {
    Activity activity = (Activity) view;
    ViewTreeUtil.collectViews(
        activity,
        WebView.class,
        config.includeRules,
        config.excludeRules,
        false,
        false,
        null,
        config.captureOptions,
        arrayList);
  }

  @Override
  public LifecycleListener getListener() {
    return this;
  }
}
