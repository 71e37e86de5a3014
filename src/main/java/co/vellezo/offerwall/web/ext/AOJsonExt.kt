/*
 * Helpers for the web bridge: reading typed parameters out of a page's JSON object, and wrapping
 * one value as a keyed reply.
 */
package co.vellezo.offerwall.web.ext

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/** The bridge's JSON: unknown fields from the page are skipped. */
val aoJson = Json { ignoreUnknownKeys = true }

/** A bridge parameter the action needs; a missing one fails the call with its name. */
fun JsonObject.aoToValueString(key: String): String =
    requireNotNull(aoToValueStringOrNull(key)) { "Missing param: $key" }

/**
 * Null for a missing key, for an object or array, or for JSON null, which is itself a
 * JsonPrimitive; numbers come back as text, so 5 becomes "5".
 */
fun JsonObject.aoToValueStringOrNull(key: String): String? =
    (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content

fun JsonObject.aoToValueInt(key: String): Int =
    requireNotNull(this[key]) { "Missing param: $key" }.jsonPrimitive.int

/**
 * Nested values flatten to strings: {"a":1,"b":{"c":2}} gives a as "1" and b as its JSON text.
 */
fun JsonObject.aoToValueMapOrNull(key: String): Map<String, Any>? =
    (this[key] as? JsonObject)?.mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() }

/** One value answered to the page under the given key. */
fun Any?.aoToSingleBridgeResult(key: String): JsonObject = buildJsonObject {
    // Null becomes JsonNull and elements pass unchanged. So 3 under "n" gives {"n":3}, and other
    // objects give their toString text.
    put(key, when (val value = this@aoToSingleBridgeResult) {
        null -> JsonNull
        is JsonElement -> value
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    })
}
