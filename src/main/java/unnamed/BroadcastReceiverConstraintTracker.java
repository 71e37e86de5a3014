/*
 * Holds only a log tag, built once by WorkLogger.makeTag when the class loads.
 */
package unnamed;

public abstract class BroadcastReceiverConstraintTracker {
    public static final String TAG;

    static {
        TAG = WorkLogger.makeTag("BrdcstRcvrCnstrntTrckr");
    }
}
