/*
 * Wraps AttributeTypeWriter.serializeAttributeTypeDocument as a two-argument function object,
 * usable wherever a (Serializer, AttributeType) -> Unit is expected.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object AttributeTypeSerializer : FunctionReferenceImpl(
    2,
    AttributeTypeWriter::class.java,
    "serializeAttributeTypeDocument",
    "serializeAttributeTypeDocument(Laws/smithy/kotlin/runtime/serde/Serializer;Laws/sdk/kotlin/services/cognitoidentityprovider/model/AttributeType;)V",
    1
), Function2<Serializer, AttributeType, Unit> {
    override fun invoke(serializer: Serializer, input: AttributeType) {
        // Forwards both arguments unchanged and returns nothing.
        AttributeTypeWriter.serializeAttributeTypeDocument(serializer, input)
    }
}
