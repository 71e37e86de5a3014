package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

@Serializable
sealed interface RequestData {
    // Encodes this request as JSON fields, without the polymorphic "type" discriminator.
    fun toMap(): Map<String, JsonElement> {
        // The polymorphic serializer adds the "type" discriminator; copying to a mutable map lets
        // it be dropped.
        val encodedObject =
            Json.encodeToJsonElement(RequestData.serializer(), this).jsonObject.toMutableMap()
        encodedObject.remove("type")
        return encodedObject
    }
}
