/*
 * Checks that Gson fills TodayReport from the server's snake_case keys, including keys whose
 * property names differ, such as like_recv_total into likeTotalCount.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The today report screen reads the server's snake_case answer into TodayReport with Gson. */
class TodayReportParsingTest {
    @Test
    fun snakeCaseKeysFillTheReport() {
        val report = Gson().fromJson(
            """{"like_recv_total":7,"profile_visit_total":12,"rank":3,"expire_at":"2026-12-15T00:00:00.000Z","user_id":"u1"}""",
            TodayReport::class.java)
        assertEquals(7, report.likeTotalCount)
        assertEquals(12, report.profileVisitTotal)
        assertEquals(3, report.rank)
        assertEquals("u1", report.userId)
        // The ISO timestamp with its Z suffix is read as UTC, and the expected value is its epoch
        // milliseconds.
        assertEquals(1797292800000L, report.expireAt!!.time)
    }
}
