/*
 * Answers consent questions for the terms callbacks from the parsed "tos" map. A null map, null
 * values or a missing key reads as not agreed, and timestamp uses "created" only when it is a JSON
 * number.
 */
package unnamed

import com.google.gson.JsonElement

/**
 * The agreements of a terms answer ("tos": one entry per term, e.g. MARKETING, NIGHT), as the
 * main screen's terms replies read them: an entry counts as agreed when it is true or an
 * object (the agreement with its "created" time).
 */
class TermsConsent(@JvmField val value: JsonParams?) {

    fun isEnabled(key: String): Boolean {
        val entry: JsonElement = value?.values?.get(key) ?: return false
        return when {
            entry.isJsonObject -> true
            // Only a JSON boolean counts here: a string "true" or a number reads as not agreed.
            entry.isJsonPrimitive && entry.asJsonPrimitive.isBoolean -> entry.asBoolean
            else -> false
        }
    }

    /** When MARKETING was agreed (its "created" time), else now. */
    fun timestamp(): Long {
        val entry = value?.values?.get("MARKETING")
        if (entry != null && entry.isJsonObject) {
            val created = entry.asJsonObject.get("created")
            if (created != null && created.isJsonPrimitive && created.asJsonPrimitive.isNumber) return created.asLong
        }
        return System.currentTimeMillis()
    }
}
