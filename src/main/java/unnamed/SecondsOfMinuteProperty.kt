/*
 * Mutable property reference to MinutesProvider.secondsOfMinute, an Int? property. Both get and
 * set cast the receiver to MinutesProvider, and INSTANCE is the single shared reference object.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class SecondsOfMinuteProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as MinutesProvider).secondsOfMinute

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MinutesProvider).secondsOfMinute = value as Int?
    }

    companion object {
        @JvmField
        val INSTANCE = SecondsOfMinuteProperty(
            MinutesProvider::class.java,
            "secondsOfMinute",
            "getSecondsOfMinute()Ljava/lang/Integer;",
            0
        )
    }
}
