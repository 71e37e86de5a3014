/*
 * Channel member whose equality and hash code depend only on userId, so list lookups such as
 * indexOf or contains match members by id. Gender and display name come from the member's data and
 * memberInfo value maps.
 */
package com.quaranex.meeff.feature.blindmatch.model

import unnamed.ChannelMember
import unnamed.JsonParams

class BlindMatchUserData(jsonObject: JsonParams?) : ChannelMember(jsonObject) {
    override fun equals(other: Any?): Boolean {
        return if (other is BlindMatchUserData) {
            userId == other.getUserId()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return userId?.hashCode() ?: 0
    }

    /**
     * True only when gender is exactly "M". A missing gender gives false.
     */
    val isMale: Boolean
        get() {
            return if (data.values.containsKey("gender")) {
                "M" == data.values["gender"]!!.asString
            } else {
                false
            }
        }

    /**
     * Returns an empty string when memberInfo has no name.
     */
    fun getDisplayName() : String{
        if (memberInfo.values.containsKey("name")) {
            return memberInfo.values["name"]!!.asString
        }
        return ""
    }
}
