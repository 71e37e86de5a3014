/*
 * Builds a JsonObject from map entries that arrive as a key element followed by its value element.
 * A key must be a primitive, and its content string becomes the field name; an object or array key
 * throws. getCurrent wraps whatever has built up in content.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonMapEncoder(
    json: JsonCodec,
    nodeConsumer: Function1<JsonElement, Unit>,
    mode: Byte,
) : TreeJsonEncoder(json, nodeConsumer, mode) {
    // entries alternate: a key element, then its value element
    private var isKey: Boolean = true
    /**
     * Set before it is read: isKey starts true, so the first element is always stored here as a
     * key.
     */
    private lateinit var lastKey: String

    override fun putElement(
        key: String,
        element: JsonElement,
    ) {
        if (isKey) {
            lastKey = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw JsonEncodingErrors.invalidKeyKind(ObjectElementSerializer.descriptor)
                is JsonArray -> throw JsonEncodingErrors.invalidKeyKind(ArrayElementSerializer.descriptor)
            }
            isKey = false
        } else {
            content[lastKey] = element
            isKey = true
        }
    }

    override fun getCurrent(): JsonElement = JsonObject(content)
}
