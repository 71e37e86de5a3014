package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.util.DeviceInfo
import unnamed.JsonParams
import unnamed.RemoteConfig

/**
 * Parses the remote config key "user_profile_basic_info" once, at construction; later config
 * updates are not seen by this instance.
 */
class ProfileBasicInfoData(remoteConfig: RemoteConfig) {
    private val jsonObject: JsonParams
    /**
     * Rebuilt on every read, so callers get a fresh list; a missing "category" entry yields an
     * empty list, not null.
     */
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

    /**
     * Returns null when the translation table or the key is absent, so callers must supply their
     * own fallback text.
     */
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
     * The category key doubles as a top-level field name holding that category's item keys; an
     * unknown category gives an empty list.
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
        val json = remoteConfig.getString("user_profile_basic_info")
        jsonObject = Gson().fromJson(json, JsonParams::class.java)
    }
}
