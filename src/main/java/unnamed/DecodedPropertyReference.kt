/*
 * Property reference for Credential2's decoded getter: get casts the receiver to Credential2 and
 * reads decoded, and INSTANCE holds one shared reference.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class DecodedPropertyReference(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as Credential2).decoded
    }

    companion object {
        @JvmField
        val INSTANCE = DecodedPropertyReference(Credential2::class.java, "decoded", "getDecoded()Ljava/lang/String;")
    }
}
