/*
 * Mutable property reference to MinutesProvider.totalHoursAbs. get and set cast the receiver to
 * MinutesProvider, and set casts the value to Int?, so a value that is not null and not an Int
 * throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TotalHoursAbsProperty : MutablePropertyReference1Impl(
    MinutesProvider::class.java, "totalHoursAbs", "getTotalHoursAbs()Ljava/lang/Integer;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MinutesProvider).totalHoursAbs
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MinutesProvider).totalHoursAbs = value as Int?
    }
}
