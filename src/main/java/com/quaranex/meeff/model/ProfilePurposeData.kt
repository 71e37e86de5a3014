/*
 * Parses the remote config string user_profile_purpose_of_use into a JsonObject once, at
 * construction, and answers lookups from it. Beyond the category list, keys and titles that the
 * other profile data classes also offer, it maps category keys to ids through the category_id
 * object. getCategoryKey does the reverse by scanning the categories in array order and calling
 * getCategoryId on each. Missing sections give null or an empty list.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.util.DeviceInfo
import com.google.gson.JsonObject as JsonParams
import unnamed.RemoteConfig

class ProfilePurposeData(remoteConfig: RemoteConfig) {
    private val jsonObject: JsonParams
    /**
     * Reads category_id[categoryKey] as a string, and returns null if the object or the entry is
     * absent.
     */
    fun getCategoryId(categoryKey: String?): String? {
        if (jsonObject.has("category_id")) {
            val categoryIdObject = jsonObject.get("category_id").getAsJsonObject()
            if (categoryIdObject.has(categoryKey)) {
                return categoryIdObject.get(categoryKey).getAsString()
            }
        }
        return null
    }

    /**
     * Takes the first category whose id matches. For example, with categories [p, q] and
     * category_id mapping q to 7, looking up "7" checks p (id null) and then q, and returns q.
     * When two categories share an id, the earlier one wins.
     */
    fun getCategoryKey(categoryId: String): String? {
        // The getter rebuilds the list, so it is read once here. Each loop step still looks up
        // category_id again.
        val categoryKeys = categoryKey
        for (categoryKey in categoryKeys) {
            if (getCategoryId(categoryKey) == categoryId) {
                return categoryKey
            }
        }
        return null
    }

    /**
     * This lists the categories in the order of the category array. That order decides which
     * category getCategoryKey returns first.
     */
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

    /**
     * The keys come from a top-level array named by the category key. A missing array gives an
     * empty list.
     */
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
        val json = remoteConfig.getString("user_profile_purpose_of_use")
        jsonObject = Gson().fromJson(json, JsonParams::class.java)
    }
}
