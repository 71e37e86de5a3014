/*
 * Clock giving time since boot in nanoseconds; the mode byte selects the source.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedClock extends EventChannelFactory {
    public final byte clockType;

    public ElapsedClock(byte b) {
        this.clockType = b;
    }

    @Override  // unnamed.EventChannelFactory
    public final long nowNanos() {
        switch(this.clockType) {
            case 0: {
                return SystemClock.elapsedRealtimeNanos();
            }
            default: {
                // The millisecond source is scaled to nanoseconds, so 1500 ms gives 1,500,000,000
                // ns and the last six digits are always zero.
                return SystemClock.elapsedRealtime() * 1000000L;
            }
        }
    }
}
