// Stand-in for Firebase Performance's timer (Firebase Performance is not served here): getDurationMicros gives
// the microseconds since it started.
package com.google.firebase.perf.util;

public class Timer {
    private final long startNanos = System.nanoTime();

    public long getDurationMicros() {
        return (System.nanoTime() - startNanos) / 1000L;
    }
}
