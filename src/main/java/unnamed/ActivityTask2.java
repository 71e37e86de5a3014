package unnamed;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ActivityTask2 extends Task4 {
    public final Activity activity;
    public final ActivityListenerBridge bridge;

    public ActivityTask2(ActivityListenerBridge bridge, Activity activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ActivityListenerBridge bridge = this.bridge;
        EventReporter reporter = (EventReporter) bridge.reporter;
        EventList eventList = reporter.eventList;
        String decrypt = StringFog.decrypt("", "");
        eventList.getClass();
        MainHandler.post(new ListSubmitTask(eventList, decrypt));
        reporter.report(StringFog.decrypt("", ""), ActivityListenerBridge.activityInfo(bridge, this.activity), null, null);
    }
}
