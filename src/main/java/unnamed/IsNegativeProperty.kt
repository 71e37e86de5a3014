/*
 * Exposes the nullable isNegative flag of a NegativeFlag as a mutable property reference; any
 * other receiver type fails its cast with ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

object IsNegativeProperty : MutablePropertyReference1Impl(
    NegativeFlag::class.java,
    "isNegative",
    "isNegative()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as NegativeFlag).isNegative
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as NegativeFlag).isNegative = value as Boolean?
    }
}
