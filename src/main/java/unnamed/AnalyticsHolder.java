/*
 * Loading this class registers a byte marker of 3 with the registry; tracker is a shared volatile
 * slot.
 */
package unnamed;

public abstract class AnalyticsHolder {
    public static volatile TaggedHolder tracker;

    static {
        Registry3.INSTANCE.register(Platform.get(), new ByteMarker((byte) 3));
    }
}
