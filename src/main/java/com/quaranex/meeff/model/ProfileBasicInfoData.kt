/*
 * Parses the remote config string user_profile_basic_info into a Gson JsonObject once, at
 * construction, and answers every lookup from that object. categoryKey gives the category names in
 * array order, getKeys gives the keys listed under one category, and getCategoryTitle and
 * getKeyTitle return the text that DeviceInfo.getLocaleString picks from per-key translation
 * objects. A caller typically takes a category from categoryKey, passes it to getKeys, and passes
 * each key to getKeyTitle. A missing section or key gives an empty list or null, not an error.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.util.DeviceInfo
import com.google.gson.JsonObject as JsonParams
import unnamed.RemoteConfig

class ProfileBasicInfoData(remoteConfig: RemoteConfig) {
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
