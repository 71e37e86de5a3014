/*
 * Gson model for a profile-visit record whose nested visitor object is turned into a User on
 * demand. Equality and hash prefer that User's id and fall back to the record's own id when no
 * user id is available.
 */
package com.quaranex.meeff.model

import java.util.Date
import org.json.JSONObject
import com.google.gson.annotations.SerializedName as AlternateName
import com.google.gson.JsonObject as JsonParams

class Visitor {
    @AlternateName("expired_at")
    var expired_at: Date? = null

    @AlternateName("id")
    var id: String? = null

    @AlternateName("is_visiable")
    var is_visiable: String? = null

    @AlternateName("recent_at")
    var recent_at: Date? = null

    @AlternateName("visitor")
    var visitor: JsonParams? = null

    /**
     * Not annotated; it keeps -1 unless set after parsing.
     */
    var viewType = -1 // Default

    fun getUser (): User {
        // The Gson object is converted to org.json through its string form. A null visitor becomes
        // "null", which JSONObject rejects by throwing, and equals and hashCode catch that.
        return User(JSONObject(visitor.toString()))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is Visitor -> {
                var id: String?
                var otherId: String?
                try {
                    id = getUser().id
                } catch (e: Exception) {
                    id = null
                }
                try {
                    otherId = other.getUser().id
                } catch (e: Exception) {
                    otherId = null
                }
                // The record ids are compared whenever either side lacks a parseable user id.
                if (id != null && otherId != null) {
                    id == otherId
                } else {
                    this.id == other.id
                }
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result: Int
        var id: String?
        try {
            id = getUser().id
        } catch (e: Exception) {
            id = null
        }
        if (id != null) {
            result = id.hashCode()
        } else {
            // A null record id hashes to 0 through Kotlin's nullable hashCode.
            result = this.id.hashCode()
        }
        return result
    }
}
