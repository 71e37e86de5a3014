/*
 * Robolectric test that going to the background uploads the SDK's tracked events and drops its
 * cached ads. It loads the total once, tracks one event, signals background, then checks the
 * upload's name and sequence and counts the ad list requests when the total is fetched again.
 */
package co.vellezo.offerwall

import android.app.Application
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.common.di.aoGet
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.model.enums.AOGender
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoBackgroundTest {
    private val server = OfferwallTestServer.server

    @Test
    fun goingToTheBackgroundUploadsTheTrackedEventsAndDropsTheAdsCache() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(1, "Install the game", 100)
        var total: Int? = null
        Vellezo.availableRewards { total = it }
        OfferwallTestServer.idleUntil { total != null }
        val tracking = aoGet<EventTrackingRepository>()!!
        // first() takes the sequence number that the tracking flow emits for this event; the
        // upload must carry it.
        val seq = runBlocking { tracking.track("ad_list", "open", mapOf("ad_count" to 1)).first() }

        VellezoBase.onAppBackground()
        OfferwallTestServer.idleUntil { server.events.isNotEmpty() }

        // single() also asserts that exactly one event was uploaded; the name joins the two track
        // arguments with "::".
        assertTrue(server.events.single().contains("\"name\":\"ad_list::open\""))
        assertTrue(server.events.single().contains("\"eventSeq\":$seq"))
        Vellezo.setGender(AOGender.FEMALE)
        total = null
        Vellezo.availableRewards { total = it }
        OfferwallTestServer.idleUntil { total != null }
        // Two GET /ads requests, one for each total, show that the second total wasn't served from
        // a cache.
        assertEquals(2, server.requests.count { it.startsWith("GET /ads?") })
    }
}
