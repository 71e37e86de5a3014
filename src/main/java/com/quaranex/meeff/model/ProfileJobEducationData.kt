/*
 * Loads the remote config string user_profile_basic_info into a JsonObject when the object is
 * built, and answers category, key and title lookups from it. categoryKey lists the categories in
 * order, and getKeys reads the array stored under each category's name. getCategoryTitle and
 * getKeyTitle pass the matching translation object to DeviceInfo.getLocaleString to choose the
 * text. Absent sections or keys give an empty list or null.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.util.DeviceInfo
import com.google.gson.JsonObject as JsonParams
import unnamed.RemoteConfig

class ProfileJobEducationData(remoteConfig: RemoteConfig) {
    private val jsonObject: JsonParams
    val categoryKey: ArrayList<String>
        get() {
            val list = ArrayList<String>()
            if (jsonObject.has("category")) {
                val jsonArray = jsonObject.getAsJsonArray("category")
                for (i in 0 until jsonArray.size()) {
                    list.add(jsonArray.get(i).getAsString())
                }
            }
            return list
        }

    /**
     * The title needs both category_translation and an entry for this key to exist, otherwise the
     * result is null.
     */
    fun getCategoryTitle(categoryKey: String?): String? {
        if (jsonObject.has("category_translation")) {
            val translationObject = jsonObject.getAsJsonObject("category_translation")
            if (translationObject.has(categoryKey)) {
                return DeviceInfo.getLocaleString(translationObject.getAsJsonObject(categoryKey))
            }
        }
        return null
    }

    fun getKeyTitle(key: String?): String? {
        if (jsonObject.has("translation")) {
            val translationObject = jsonObject.getAsJsonObject("translation")
            if (translationObject.has(key)) {
                return DeviceInfo.getLocaleString(translationObject.getAsJsonObject(key))
            }
        }
        return null
    }

    fun getKeys(categoryKey: String?): ArrayList<String> {
        val list = ArrayList<String>()
        if (jsonObject.has(categoryKey)) {
            val jsonArray = jsonObject.getAsJsonArray(categoryKey)
            for (i in 0 until jsonArray.size()) {
                list.add(jsonArray.get(i).getAsString())
            }
        }
        return list
    }

    init {
        val json = remoteConfig.getString("user_profile_basic_info")
        jsonObject = Gson().fromJson(json, JsonParams::class.java)
    }
}
