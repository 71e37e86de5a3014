/*
 * Gson model of a user's daily totals: likes received, profile visits, rank, expiry time and user
 * id.
 */
package com.quaranex.meeff.model

import java.util.Date
import com.google.gson.annotations.SerializedName as AlternateName

class TodayReport {
    /**
     * The JSON key like_recv_total differs from the property name, so renaming the property must
     * keep this annotation.
     */
    @AlternateName("like_recv_total")
    var likeTotalCount: Int = 0

    @AlternateName("profile_visit_total")
    var profileVisitTotal: Int = 0

    @AlternateName("rank")
    var rank: Int = 0

    @AlternateName("expire_at")
    var expireAt: Date? = null

    @AlternateName("user_id")
    var userId: String? = null
}
