/*
 * Parses the remote config string user_profile_interest once, at construction, into a JsonObject
 * that may be null. It then serves the category list, the keys of each category, and localized
 * titles. Each method checks jsonObject for null before use. If the config parses to null, the
 * list getters return empty lists and the title getters return null. Titles come from
 * DeviceInfo.getLocaleString, applied to the matching entry under category_translation or
 * translation.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.util.DeviceInfo
import com.google.gson.JsonObject as JsonParams
import unnamed.RemoteConfig

class ProfileInterestData(remoteConfig: RemoteConfig) {
    /**
     * This is nullable, unlike the other profile data classes here, and every method guards
     * against null.
     */
    private val jsonObject: JsonParams?
    val categoryKey: ArrayList<String>
        get() {
            val list = ArrayList<String>()
            if (jsonObject != null && jsonObject.has("category")) {
                val jsonArray = jsonObject.getAsJsonArray("category")
                for (i in 0 until jsonArray.size()) {
                    list.add(jsonArray.get(i).getAsString())
                }
            }
            return list
        }

    fun getCategoryTitle(categoryKey: String?): String? {
        if (jsonObject != null && jsonObject.has("category_translation")) {
            val translationObject = jsonObject.getAsJsonObject("category_translation")
            if (translationObject.has(categoryKey)) {
                return DeviceInfo.getLocaleString(translationObject.getAsJsonObject(categoryKey))
            }
        }
        return null
    }

    fun getKeyTitle(key: String?): String? {
        if (jsonObject != null && jsonObject.has("translation")) {
            val translationObject = jsonObject.getAsJsonObject("translation")
            if (translationObject.has(key)) {
                return DeviceInfo.getLocaleString(translationObject.getAsJsonObject(key))
            }
        }
        return null
    }

    /**
     * A category's keys sit in a top-level array whose name is the category key itself, next to
     * category and the translation objects.
     */
    fun getKeys(categoryKey: String?): ArrayList<String> {
        val list = ArrayList<String>()
        if (jsonObject != null && jsonObject.has(categoryKey)) {
            val jsonArray = jsonObject.getAsJsonArray(categoryKey)
            for (i in 0 until jsonArray.size()) {
                list.add(jsonArray.get(i).getAsString())
            }
        }
        return list
    }

    init {
        val json = remoteConfig.getString("user_profile_interest")
        jsonObject = Gson().fromJson(json, JsonParams::class.java)
    }
}
