/*
 * Holds the prefixed log tag for the battery-not-low tracker, built once when the class loads.
 */
package unnamed;

public abstract class BatteryNotLowTrackerTag {
    public static final String TAG;

    static {
        TAG = WorkLogger.tagWithPrefix("BatteryNotLowTracker");
    }
}
