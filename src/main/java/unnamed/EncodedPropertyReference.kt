/*
 * Builds a one-argument property reference to Credential2's encoded getter, whose get casts its
 * receiver to Credential2 and reads that property.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class EncodedPropertyReference(c: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(c, name, signature) {
    companion object {
        val encodedProperty = EncodedPropertyReference(Credential2::class.java, "encoded", "getEncoded()Ljava/lang/String;")
    }

    override fun get(receiver: Any?): Any? = (receiver as Credential2).encoded
}
