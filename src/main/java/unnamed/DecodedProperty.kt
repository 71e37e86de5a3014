/*
 * Exposes the decoded property of Credential2 as a reflective property reference, with INSTANCE as
 * the shared reference.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class DecodedProperty(owner: Class<*>, name: String, signature: String) : PropertyReference1Impl(owner, name, signature) {
    override fun get(receiver: Any?): Any? {
         // Any receiver that is not a Credential2, including null, makes this cast throw.
         return (receiver as Credential2).decoded
    }

    companion object {
        @JvmField
        val INSTANCE = DecodedProperty(Credential2::class.java, "decoded", "getDecoded()Ljava/lang/String;")
    }
}
