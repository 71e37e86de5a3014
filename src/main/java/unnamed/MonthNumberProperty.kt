/*
 * Mutable property reference to MonthState.monthNumber, so code holding it can read and write the
 * nullable Int through untyped get and set calls.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

object MonthNumberProperty : MutablePropertyReference1Impl(
    MonthState::class.java,
    "monthNumber",
    "getMonthNumber()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MonthState).monthNumber
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MonthState).monthNumber = value as Int?
    }
}
