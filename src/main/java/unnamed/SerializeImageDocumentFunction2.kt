/*
 * Wraps BaseRegexOp.serializeImageDocument as a two-argument function value. invoke passes the
 * serializer and image straight through and returns Unit. The shared INSTANCE records arity 2, the
 * owner class, the name and the JVM signature.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class SerializeImageDocumentFunction2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Serializer, Image, Unit> {

    override fun invoke(serializer: Serializer, image: Image): Unit {
        BaseRegexOp.serializeImageDocument(serializer, image)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SerializeImageDocumentFunction2(2, BaseRegexOp::class.java, "serializeImageDocument", "serializeImageDocument(Laws/smithy/kotlin/runtime/serde/Serializer;Laws/sdk/kotlin/services/rekognition/model/Image;)V", 1)
    }
}
