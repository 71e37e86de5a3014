/*
 * Records a single touch for a tracker. The event's raw screen coordinates are rounded and
 * compared with the screen width and height stored in the device data; points outside are logged
 * and dropped. A point inside is stored as the tracker's lastTouch, with a wall-clock timestamp
 * and elapsed realtime. Any Throwable raised along the way is caught and sent to the error logger.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

public final class TouchRecordTask extends Task4 {
    public final MotionEvent event;
    public final TouchTracker2 tracker;

    public TouchRecordTask(TouchTracker2 visitTracker, MotionEvent event) {
        this.tracker = visitTracker;
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            // Math.round rounds halves upward, so a raw x of 10.5 becomes 11 and 10.4 becomes 10.
            int x = Math.round(event.getRawX());
            int y = Math.round(event.getRawY());
            // Touches outside the configured bounds are only logged, not recorded
            if (x < 0 || y < 0 || x > JsonUtil.toJsonObject(AppConfigKeys.getDeviceData(), false).optInt(AppConfigKeys.screenWidthKey) || y > JsonUtil.toJsonObject(AppConfigKeys.getDeviceData(), false).optInt(AppConfigKeys.screenHeightKey)) {
                // The bounds include the edges, so x equal to the width is kept; optInt yields 0
                // for an absent key, and then every positive coordinate ends up here.
                StringBuilder str = new StringBuilder();
                str.append(StringFog.decrypt("", ""));
                str.append(x);
                str.append(StringFog.decrypt("", ""));
                str.append(y);
                str.append(StringFog.decrypt("", ""));
                DebugLog.log(StringFog.decrypt("", ""), str.toString());
                return;
            }
            // Both the wall-clock time and the time since boot from SystemClock.elapsedRealtime
            // are kept, along with the rounded point.
            TouchSample touchSample = new TouchSample(Calendar.getInstance().getTimeInMillis(), x, y, SystemClock.elapsedRealtime());
            TouchTracker2 visitTracker = this.tracker;
            // lastTouch is written while holding the tracker's own monitor, the lock shared by any
            // code that synchronizes on the tracker.
            synchronized(visitTracker) {
                visitTracker.lastTouch = touchSample;
            }

        } catch (Throwable th) {
            // Catching Throwable keeps failures from the device-data lookup or event access from
            // escaping run.
            ErrorLogger2.logException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), th, false);
        }
    }
}
