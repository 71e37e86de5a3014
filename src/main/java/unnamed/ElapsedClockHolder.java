package unnamed;

import android.os.SystemClock;

public abstract class ElapsedClockHolder {
    public static final EventChannelFactory CLOCK;

    // Probes whether elapsedRealtimeNanos is available and picks the clock variant accordingly
    static {
        SystemElapsedClock clock;
        try {
            SystemClock.elapsedRealtimeNanos();
            clock = new SystemElapsedClock((byte) 0);
        } catch (Throwable th) {
            SystemClock.elapsedRealtime();
            clock = new SystemElapsedClock((byte) 1);
        }
        CLOCK = clock;
    }
}
