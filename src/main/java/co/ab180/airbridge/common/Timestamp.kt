/*
 * Wraps a boot-relative clock reading in milliseconds, so subtracting two readings gives the time
 * elapsed between them.
 */
package co.ab180.airbridge.common

import android.os.SystemClock

/**
 * Time stamp value taken from [SystemClock.elapsedRealtime]
 */
class Timestamp private constructor(val clockTime: Long) {
    companion object {
        fun from(clockTime: Long) = Timestamp(clockTime)
        fun getCurrentTimestamp() = Timestamp(SystemClock.elapsedRealtime())
    }

    /**
     * Negative when other is the later reading.
     */
    operator fun minus(other: Timestamp): Long = clockTime - other.clockTime
}
