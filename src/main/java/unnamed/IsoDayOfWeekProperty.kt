/*
 * Mutable property reference for MonthState.isoDayOfWeek: get reads the nullable Integer from the
 * receiver and set writes one back, casting both receiver and value, so a receiver of another type
 * throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class IsoDayOfWeekProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val instance = IsoDayOfWeekProperty(
            MonthState::class.java,
            "isoDayOfWeek",
            "getIsoDayOfWeek()Ljava/lang/Integer;",
            0
        )
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as MonthState).isoDayOfWeek
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MonthState).isoDayOfWeek = value as Int?
    }

}
