package unnamed;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityReportTask extends Task4 {

  public final ActivityLifecycleTracker tracker;
  public final Activity activity;

  public ActivityReportTask(ActivityLifecycleTracker tracker, Activity activity) {
    this.tracker = tracker;
    this.activity = activity;
  }

  @Override
  public void run() {
    ActivityLifecycleTracker tracker = this.tracker;
    Activity activity = this.activity;

    if (ActivityLifecycleTracker.matchesTargetActivity(tracker, activity)) {
      MainHandler.post(new ResumeCallbackTask(this));

      tracker.isPaused = false;
      tracker.isForeground = true;

      if ((!tracker.hasReported || tracker.pendingReport) &&
              !activity.isFinishing()) {

        String hash = Integer.toHexString(activity.hashCode());

        if (!tracker.hasReported) {
          tracker.hasReported = true;
          tracker.reportScreen(hash, new JSONObject(), activity);
        } else {
          JSONObject attributes = new JSONObject();
          try {
            attributes.put(JsonKeys.IS_RETURNING, true);
          } catch (JSONException e) {
            DebugLog.log(ActivityLifecycleTracker.TAG,
                    StringFog.decrypt("","") + e.getLocalizedMessage());
          }
          tracker.reportScreen(hash, attributes, activity);
        }
      }
      tracker.pendingReport = false;
    }
  }
}
