/*
 * kotlinx.serialization serializer for JSON primitives, shared through INSTANCE. Decoding reads a
 * whole element and rejects anything that is not a primitive. Encoding hands the value to either
 * the null serializer or the literal serializer.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveSerializer implements KSerializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final BuiltSerialDescriptor descriptor = PersistentMapKt.buildDescriptor("kotlinx.serialization.json.JsonPrimitive", DescriptorKinds.primitive, new SerialDescriptor[0]);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Requires a JSON decoder, since the full element is needed to check its type.
        JsonElement element = JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonPrimitive) {
            return (JsonPrimitive) element;
        }
        throw JsonExceptions.decodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had " + Reflection.a(element.getClass()), element.toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return JsonPrimitiveSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        JsonPrimitive value = (JsonPrimitive) o;
        // Called for its check that the encoder is a JSON encoder; encoding then goes through the
        // plain encoder.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        if (value instanceof JsonNull) {
            encoder.m(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        }
        else {
            // Every non-null primitive is cast to JsonLiteral, so any other subclass fails with
            // ClassCastException.
            encoder.m(JsonLiteralSerializer.INSTANCE, ((JsonLiteral) value));
        }
    }
}
