/*
 * Gson model for an item's code, active flag and expiry, plus a nested result with counts and
 * start and end times.
 */
package com.quaranex.meeff.model

import java.util.Date
import com.google.gson.annotations.SerializedName as AlternateName

class StatisticsItem {
    @AlternateName("activeUntil")
    var activeUntil: Date? = null
    @AlternateName("isActive")
    var isActive: Boolean = false
    @AlternateName("itemCode")
    var itemCode: String? = null
    @AlternateName("result")
    var result: StatisticsResult? = null


    /**
     * As an inner class, each StatisticsResult created in code needs an enclosing StatisticsItem
     * instance.
     */
    inner class StatisticsResult {
        @AlternateName("answerCount")
        var answerCount: Int = 0

        @AlternateName("durationSeconds")
        var durationSeconds: Int = 0

        @AlternateName("endedAt")
        var endedAt: Date? = null

        @AlternateName("likeCount")
        var likeCount: Int = 0

        @AlternateName("startedAt")
        var startedAt: Date? = null

        @AlternateName("usedCount")
        var usedCount: Int = 0
    }
}
