/*
 * Callable reference that lets BaseRegexOp.serializeImageDocument be passed where a two-argument
 * function is expected; INSTANCE is the shared reference.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to serializeImageDocument.
 */
class SerializeImageDocumentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {

    companion object {
        @JvmField
        val INSTANCE = SerializeImageDocumentFunction(2, BaseRegexOp::class.java, "serializeImageDocument",
            "serializeImageDocument(Laws/smithy/kotlin/runtime/serde/Serializer;Laws/sdk/kotlin/services/rekognition/model/Image;)V",
            1)
    }

    override fun invoke(serializer: Any?, image: Any?): Any? {
        // Arguments of other types fail these casts; the call returns nothing, so Unit fills the
        // Any? result.
        BaseRegexOp.serializeImageDocument(serializer as SerdeSerializer, image as RekognitionImage)
        return Unit
    }
}
