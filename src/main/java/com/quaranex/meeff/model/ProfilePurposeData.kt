package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.util.DeviceInfo
import unnamed.JsonParams
import unnamed.RemoteConfig

/**
 * Maps purpose category keys to their ids in both directions, using the "category_id" object in
 * the remote config.
 */
class ProfilePurposeData(remoteConfig: RemoteConfig) {
    private val jsonObject: JsonParams
    /**
     * Returns null when "category_id" is missing or has no entry for this key.
     */
    fun getCategoryId(categoryKey: String?): String? {
        if (jsonObject.map.containsKey("category_id")) {
            val categoryIdObject = jsonObject.get("category_id").getAsObject()
            if (categoryIdObject.map.containsKey(categoryKey)) {
                return categoryIdObject.get(categoryKey).getAsString()
            }
        }
        return null
    }

    /**
     * Does a linear search over the category list, re-reading the category list and the id map on
     * each step; only listed categories can match.
     */
    fun getCategoryKey(categoryId: String): String? {
        val categoryKeys = categoryKey
        for (categoryKey in categoryKeys) {
            // If two categories share an id, the first one in list order wins; no match returns
            // null.
            if (getCategoryId(categoryKey) == categoryId) {
                return categoryKey
            }
        }
        return null
    }

    /**
     * Declared after its first use in getCategoryKey, which is fine because it is a getter with no
     * stored state.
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
     * An unknown category key gives an empty list.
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
        // Parsed once from "user_profile_purpose_of_use".
        val json = remoteConfig.getString("user_profile_purpose_of_use")
        jsonObject = Gson().fromJson(json, JsonParams::class.java)
    }
}
