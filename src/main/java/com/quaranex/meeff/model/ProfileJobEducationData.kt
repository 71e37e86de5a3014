package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.util.DeviceInfo
import unnamed.JsonParams
import unnamed.RemoteConfig

/**
 * Items are looked up per category, with localized titles read from the "translation" tables.
 */
class ProfileJobEducationData(remoteConfig: RemoteConfig) {
    private val jsonObject: JsonParams
    val categoryKey: ArrayList<String>
        get() {
            val list = ArrayList<String>()
            if (jsonObject.map.containsKey("category")) {
                val jsonArray = jsonObject.getArray("category")
                for (i in 0 until jsonArray.list.size) {
                    list.add(jsonArray.get(i).getAsString())
                }
            }
            return list
        }

    fun getCategoryTitle(categoryKey: String?): String? {
        if (jsonObject.map.containsKey("category_translation")) {
            val translationObject = jsonObject.getObject("category_translation")
            if (translationObject.map.containsKey(categoryKey)) {
                return DeviceInfo.getLocaleString(translationObject.getObject(categoryKey))
            }
        }
        return null
    }

    fun getKeyTitle(key: String?): String? {
        if (jsonObject.map.containsKey("translation")) {
            val translationObject = jsonObject.getObject("translation")
            if (translationObject.map.containsKey(key)) {
                return DeviceInfo.getLocaleString(translationObject.getObject(key))
            }
        }
        return null
    }

    /**
     * An unknown or null category key gives an empty list.
     */
    fun getKeys(categoryKey: String?): ArrayList<String> {
        val list = ArrayList<String>()
        if (jsonObject.map.containsKey(categoryKey)) {
            val jsonArray = jsonObject.getArray(categoryKey)
            for (i in 0 until jsonArray.list.size) {
                list.add(jsonArray.get(i).getAsString())
            }
        }
        return list
    }

    init {
        // This reads the same "user_profile_basic_info" key as ProfileBasicInfoData, so both
        // classes see the same JSON.
        val json = remoteConfig.getString("user_profile_basic_info")
        jsonObject = Gson().fromJson(json, JsonParams::class.java)
    }
}
