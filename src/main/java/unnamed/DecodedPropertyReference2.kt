/*
 * Lets Credential2's decoded property be read reflectively: get casts its receiver to Credential2
 * and returns decoded.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object DecodedPropertyReference2 : PropertyReference1Impl(Credential2::class.java, "decoded", "getDecoded()Ljava/lang/String;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as Credential2).decoded
    }
}
