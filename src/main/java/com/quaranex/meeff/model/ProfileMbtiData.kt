/*
 * Parses the remote config string user_profile_mbti_and_constellation into a JsonObject at
 * construction and answers lookups from it. The lookups are the category list, the keys under each
 * category, and display titles. getCategoryTitle returns string resources for a.constellation and
 * b.mbti before it consults the JSON, and any other category uses category_translation. Key titles
 * come only from the remote translation object through DeviceInfo.getLocaleString. A missing
 * section or key gives an empty list or null.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DeviceInfo
import com.google.gson.JsonObject as JsonParams
import unnamed.RemoteConfig

class ProfileMbtiData(remoteConfig: RemoteConfig) {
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
     * The two fixed categories win over any remote translation for the same key. A null key
     * matches neither and falls through to the JSON lookup.
     */
    fun getCategoryTitle(categoryKey: String?): String? {
        if (categoryKey == "a.constellation") {
            return GlobalApplication.instance.getString(R.string.ids_profile_00134)
        } else if (categoryKey == "b.mbti") {
            return GlobalApplication.instance.getString(R.string.ids_profile_00135)
        }
        if (jsonObject.has("category_translation")) {
            val translationObject = jsonObject.getAsJsonObject("category_translation")
            if (translationObject.has(categoryKey)) {
                return DeviceInfo.getLocaleString(translationObject.getAsJsonObject(categoryKey))
            }
        }
        return null
    }

    /**
     * Keys returned by getKeys are the expected input here. A key absent from translation gives
     * null, not the key itself.
     */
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
     * The array is read from the top-level member named by the category, so category names must
     * not clash with category, translation or category_translation.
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
        val json = remoteConfig.getString("user_profile_mbti_and_constellation")
        jsonObject = Gson().fromJson(json, JsonParams::class.java)
    }
}
