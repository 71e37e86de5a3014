/*
 * Parses the remote config string user_profile_life_style into a JsonObject once and serves the
 * category list, each category's keys, and titles from it. getCategoryTitle checks six fixed
 * category keys first and returns bundled string resources for them. Other categories fall back to
 * the remote category_translation object. Key titles always come from the remote translation
 * object through DeviceInfo.getLocaleString. Lookups on absent sections give an empty list or
 * null.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DeviceInfo
import com.google.gson.JsonObject as JsonParams
import unnamed.RemoteConfig

class ProfileLifeStyleData(remoteConfig: RemoteConfig) {
    private val jsonObject: JsonParams
    val categoryKey: ArrayList<String>
        get() {
            // A fresh list is built on each read, in the order of the category array.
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
        // A null key skips the fixed table and goes straight to the remote lookup below.
        if (categoryKey != null) {
            // These six keys return a string resource before the JSON is read, so their titles
            // follow the app's resources even when category_translation holds other text for them.
            when (categoryKey) {
                "a.communication" -> return GlobalApplication.instance.getString(R.string.ids_profile_00128)
                "b.rest" -> return GlobalApplication.instance.getString(R.string.ids_profile_00129)
                "c.friend" -> return GlobalApplication.instance.getString(R.string.ids_profile_00130)
                "d.drink" -> return GlobalApplication.instance.getString(R.string.ids_profile_00131)
                "e.smoking" -> return GlobalApplication.instance.getString(R.string.ids_profile_00132)
                "f.pet" -> return GlobalApplication.instance.getString(R.string.ids_profile_00133)
            }
        }
        // Only keys outside the fixed table reach this point, for example a category the remote
        // config adds later.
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
     * For example, if the JSON has d.drink as an array of two strings, getKeys("d.drink") returns
     * those two strings in order.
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
        val json = remoteConfig.getString("user_profile_life_style")
        jsonObject = Gson().fromJson(json, JsonParams::class.java)
    }
}
