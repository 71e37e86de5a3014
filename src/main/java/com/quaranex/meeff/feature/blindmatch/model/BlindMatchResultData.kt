/*
 * Wraps a blind-match result JSON object. An optional "chatroom" object becomes a ChatRoom when
 * the object is built. An optional "result" object maps each user id to the id that user chose.
 */
package com.quaranex.meeff.feature.blindmatch.model

import android.text.TextUtils
import com.quaranex.meeff.model.ChatRoom
import org.json.JSONObject

class BlindMatchResultData(
    var jsonObject: JSONObject) {

    @JvmField
    var chatRoom_: ChatRoom? = null

    init {
        if (jsonObject.has("chatroom")) {
            chatRoom_ = ChatRoom(jsonObject.optJSONObject("chatroom"))
        }
    }

    /**
     * Returns -1 when userId is not in the list.
     */
    fun getIndexArray(arrayList: ArrayList<String>, userId: String): Int  {
        return arrayList.indexOf(userId)
    }

    fun getMatchUserId(userId: String) : String? {
        if (jsonObject.has("result")) {
            val choices = jsonObject.optJSONObject("result") ?: return null
            if (choices.has(userId)) {
                return choices.optString(userId, null)
            }
        }
        return null
    }

    /**
     * A match counts only when the choice is mutual. For example, with result {"a":"b","b":"a"},
     * "a" gives true. If "b" had chosen "c", or "a" had chosen an empty string, the answer is
     * false.
     */
    fun isMatchActivated(userId: String): Boolean {
        if (jsonObject.has("result")) {
            val choices = jsonObject.optJSONObject("result") ?: return false
            if (choices.has(userId)) {
                val matchId = choices.optString(userId)
                if (TextUtils.isEmpty(matchId)) {
                    return false
                } else if (choices.has(matchId)) {
                    val matchChoice = choices.optString(matchId)
                    return matchChoice == userId
                }
            }
        }
        return false
    }
}
