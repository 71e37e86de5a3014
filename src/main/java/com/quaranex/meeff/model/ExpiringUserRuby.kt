/*
 * Holds one expiring ruby entry mapped from JSON by Gson, with equality and hashing based only on
 * rubyId.
 */
package com.quaranex.meeff.model

import com.google.gson.annotations.SerializedName as AlternateName

class ExpiringUserRuby {
    @AlternateName("rubyId")
    var rubyId: String? = null
    @AlternateName("amount")
    var amount = 0
    @AlternateName("message")
    var message: String? = null
    @AlternateName("created")
    var created: String? = null
    @AlternateName("expirationDate")
    var expirationDate: String? = null
    /**
     * Has no JSON name annotation, unlike the fields above, and starts at -1.
     */
    var viewType = -1
    override fun equals(other: Any?): Boolean {
        // Amount, dates and viewType are ignored, and two entries whose rubyId is null count as
        // equal because null == null is true.
        return if (other is ExpiringUserRuby) rubyId == other.rubyId else false
    }

    override fun hashCode(): Int {
        // A null rubyId hashes to 0, which matches equals treating all null ids as one.
        return if (rubyId != null) rubyId.hashCode() else 0
    }
}
