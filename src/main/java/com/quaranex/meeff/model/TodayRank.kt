/*
 * Gson model of a user's daily rank, mapping snake_case JSON keys such as create_at and user_id
 * onto camelCase properties.
 */
package com.quaranex.meeff.model

import java.util.Date
import com.google.gson.annotations.SerializedName as AlternateName

class TodayRank {
    @AlternateName("create_at")
    var createAt: Date? = null;

    @AlternateName("rank")
    var rank: Int = 0;

    @AlternateName("expire_at")
    var expireAt: Date? = null;

    @AlternateName("user_id")
    var userId: String? = null;
}
