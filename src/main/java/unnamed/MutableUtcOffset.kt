/*
 * Holds a mutable UTC offset whose sign and parts may each be unknown. toZoneOffset applies the
 * sign to every present part and builds a ZoneOffset from the largest unit given. It wraps the
 * result in UtcOffsetWrapper, and invalid values give null.
 */
package unnamed

import java.time.DateTimeException
import java.time.ZoneOffset
import java.util.Objects

class MutableUtcOffset(
    override var isNegative: Boolean?,
    override var hours: Int?,
    override var minutes: Int?,
    override var seconds: Int?
) : MinutesProvider, Copyable {

    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
    fun toZoneOffset(): UtcOffsetWrapper? {
        // A null sign counts as positive.
        val mx = if (isNegative == true) -1 else 1
        val h = hours?.let { mx * it }
        val m = minutes?.let { mx * it }
        val s = seconds?.let { mx * it }

        return try {
            when {
                // Missing minutes and seconds become 0; negative 5 h 30 m gives (-5, -30, 0).
                h != null -> UtcOffsetWrapper(
                    Objects.requireNonNull(
                        ZoneOffset.ofHoursMinutesSeconds(
                            h, m ?: 0, s ?: 0
                        )
                    )
                )

                // Without hours, minutes are split: m = -90 gives -1 h and -30 m.
                m != null -> UtcOffsetWrapper(
                    Objects.requireNonNull(
                        ZoneOffset.ofHoursMinutesSeconds(
                            m / 60, m % 60, s ?: 0
                        )
                    )
                )

                else -> UtcOffsetWrapper(Objects.requireNonNull(ZoneOffset.ofTotalSeconds(s ?: 0)))
            }
        } catch (e: DateTimeException) {
            // Out-of-range parts or parts of mixed sign end here.
            ErrorReporter.handleError(e)
            null
        }
    }

    override fun copy(): Any = MutableUtcOffset(isNegative, hours, minutes, seconds)

    override fun equals(other: Any?): Boolean =
        other is MutableUtcOffset && isNegative == other.isNegative && hours == other.hours &&
            minutes == other.minutes && seconds == other.seconds

    /**
     * Sums the field hashes, so equal objects hash alike.
     */
    override fun hashCode(): Int =
        isNegative.hashCode() + hours.hashCode() + minutes.hashCode() + seconds.hashCode()

    override fun toString(): String {
        // An unknown sign prints as a space and unknown parts as ??, e.g. +5:30:??.
        return StringBuilder()
            .append(isNegative?.let { n -> if (n) "-" else "+" } ?: " ")
            .append(hours ?: "??")
            .append(':')
            .append(minutes ?: "??")
            .append(':')
            .append(seconds ?: "??")
            .toString()
    }
}
