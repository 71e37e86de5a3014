/*
 * Reads a localized title and content URL from a help JSON object. Each nested object goes to
 * DeviceInfo.getLocaleString, and the method returns null if that call throws.
 */
package com.quaranex.meeff.feature.blindmatch.model

import com.quaranex.meeff.util.DeviceInfo
import org.json.JSONObject

class BlindMatchHelpData(var jsonObject: JSONObject) {

    fun getContentUrl(): String? {
        return try {
            // optJSONObject yields null when "content" is missing or is not an object.
            DeviceInfo.getLocaleString(jsonObject.optJSONObject("content"))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getTitle(): String? {
        return try {
            DeviceInfo.getLocaleString(jsonObject.optJSONObject("title"))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
