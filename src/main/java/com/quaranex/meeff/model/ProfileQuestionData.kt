/*
 * Parses one remote config JSON string at construction and answers lookups on it. It returns the
 * list of category keys, the array of question keys stored under each category, and localized
 * titles for categories and keys taken from two translation objects. Each lookup first checks that
 * the parsed object and the wanted member exist, and returns an empty list or null otherwise.
 * getRandomKey chains getCategoryKey and getKeys to gather question keys and pick one at random.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.util.DeviceInfo
import com.google.gson.JsonObject as JsonParams
import unnamed.RemoteConfig

class ProfileQuestionData(remoteConfig: RemoteConfig) {
    private val jsonObject: JsonParams?
    private val allQuesitonData = ArrayList<String>()

    init {
        // Gson yields null when the config string is null, so jsonObject is nullable and each
        // getter checks it first.
        jsonObject = Gson().fromJson(remoteConfig.getString("user_profile_question_and_answer"), JsonParams::class.java)
    }

    fun getCategoryKey(): ArrayList<String> {
        val list = ArrayList<String>()
        if (jsonObject!= null && jsonObject.has("category")) {
            val jt = jsonObject.getAsJsonArray("category")

            for (i in 0 until jt.size()) {
                list.add(jt[i].asString)
            }
        }
        return list
    }

    fun getCategoryTitle(categoryKey: String?): String? {
        if (jsonObject!= null && jsonObject.has("category_translation")) {
            val yu = jsonObject.getAsJsonObject("category_translation")
            if (yu.has(categoryKey)) {
                // The locale-specific string is picked by DeviceInfo from the translation object
                // stored under the key.
                return DeviceInfo.getLocaleString(yu.getAsJsonObject(categoryKey))
            }
        }
        return null
    }

    fun getKeyTitle(key: String?): String? {
        if (jsonObject!= null && jsonObject.has("translation")) {
            val yu = jsonObject.getAsJsonObject("translation")
            if (yu.has(key)) {
                return DeviceInfo.getLocaleString(yu.getAsJsonObject(key))
            }
        }
        return null
    }

    fun getKeys(categoryKey: String?): ArrayList<String> {
        val list = ArrayList<String>()
        // Category keys double as top-level member names holding arrays of question keys, e.g.
        // "category":["a"] with "a":["q1","q2"] gives q1 and q2 for "a".
        if (jsonObject!= null && jsonObject.has(categoryKey)) {
            val jt = jsonObject.getAsJsonArray(categoryKey)

            for (i in 0 until jt.size()) {
                list.add(jt[i].asString)
            }
        }
        return list
    }

    fun getRandomKey(): String? {
        try {
            getCategoryKey().forEach { o ->
                getKeys(o).forEach { s ->
                    allQuesitonData.add(s)
                }
            }
            // randomOrNull returns null when no category yielded any key.
            return allQuesitonData.randomOrNull()
        } catch (e: Exception) {
            return null
        }
    }


}
