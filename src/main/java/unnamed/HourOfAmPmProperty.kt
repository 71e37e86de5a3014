/*
 * Mutable property reference to TimeFields.hourOfAmPm, shared through the single companion
 * instance. Get and set cast the receiver to TimeFields. Set casts the value to Int?, so null is
 * stored and a non-Int value throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class HourOfAmPmProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(_this: Any?): Any? = (_this as TimeFields).hourOfAmPm

    override fun set(_this: Any?, value: Any?) {
        (_this as TimeFields).hourOfAmPm = value as Int?
    }

    companion object {
        @JvmField
        val instance = HourOfAmPmProperty(
            TimeFields::class.java,
            "hourOfAmPm",
            "getHourOfAmPm()Ljava/lang/Integer;",
            0
        )
    }
}
