/*
 * Robolectric tests of the ad detail view models against the local test server, with dependencies
 * taken from the SDK's container through aoGet. Each test starts the SDK with a new user, adds
 * ads, and drives a view model directly: it loads a detail, participates and reads the emitted
 * route, sends a delayed CPC postback, runs a video countdown, or hits a not-found error.
 */
package co.vellezo.offerwall

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.detail.AODetailViewModel
import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.common.di.aoGet
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoDetailTest {
    private val server = OfferwallTestServer.server

    /**
     * Six dependencies come from aoGet in constructor order, and the ad id reaches the view model
     * through SavedStateHandle under "adId". The video view model below takes seven.
     */
    private fun detailViewModel(adId: Int) = AODetailViewModel(
        aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, SavedStateHandle(mapOf("adId" to adId)),
    )

    private fun videoViewModel(adId: Int) = AOVideoDetailViewModel(
        aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, SavedStateHandle(mapOf("adId" to adId)),
    )

    /** The next common event of type T the view model sends, while the main looper runs. */
    private inline fun <reified T : AOCommonEvent> nextEvent(viewModel: AOViewModel<*>, crossinline action: () -> Unit): T {
        var event: T? = null
        // The collector runs on its own thread and starts before action, because runBlocking on
        // the test thread would stop the main looper, and so the view model's work, from running.
        // Events of other types are skipped.
        Thread { event = runBlocking { viewModel.commonEventChannel.first { it is T } as T } }.start()
        action()
        // The test thread drives the main looper for up to 10 seconds until the collector thread
        // has set event.
        OfferwallTestServer.idleUntil { event != null }
        return event!!
    }

    private fun nextNavigation(viewModel: AOViewModel<*>, action: () -> Unit): AORoute =
        nextEvent<AOCommonEvent.Navigate>(viewModel, action).aoRoute

    @Test
    fun anAdsDetailLoadsAndParticipatingOpensItsLandingPage() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(5, "Install the game", 100)
        val viewModel = detailViewModel(5)

        viewModel.loadDetailAd()
        OfferwallTestServer.idleUntil { viewModel.detailAd.value != null }
        assertEquals("Install the game", viewModel.detailAd.value!!.title)
        // The reward of 100 given to addAd shows up in the call to action.
        assertEquals("Get 100 Ruby", viewModel.detailAd.value!!.callToAction)

        // The cast requires an External route; only the prefix up to the click key is checked.
        val route = nextNavigation(viewModel) { viewModel.onParticipateClick() } as AORoute.External
        assertTrue(route.schemeUri.startsWith(server.url() + "landing/5?click_key="))
    }

    @Test
    fun aDelayedCpcIsReportedAfterItsDelayAndTheRewardLeavesTheTotal() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        // completeDelayTime = 10 makes ad 6 a delayed CPC, whose postback needs 10 seconds between
        // participating and coming back.
        server.addAd(6, "Visit the shop", 30).completeDelayTime = 10
        server.addAd(7, "Install the game", 100)
        val viewModel = detailViewModel(6)
        viewModel.loadDetailAd()
        OfferwallTestServer.idleUntil { viewModel.detailAd.value != null }
        nextNavigation(viewModel) { viewModel.onParticipateClick() }

        // Back from the landing page before the delay: the detail is loaded again, no postback.
        viewModel.processDelayCpc()
        assertFalse(server.requests.any { it.startsWith("POST /postback") })

        nextNavigation(viewModel) { viewModel.onParticipateClick() }
        // Moving the participate time 11 000 ms back puts it past the 10 s delay, so this
        // processDelayCpc sends the postback.
        viewModel.delayCpc = viewModel.delayCpc!!.copy(participateTime = System.currentTimeMillis() - 11_000)
        viewModel.processDelayCpc()
        OfferwallTestServer.idleUntil { server.requests.any { it.startsWith("POST /postback") } }

        var total: Int? = null
        Vellezo.availableRewards { total = it }
        OfferwallTestServer.idleUntil { total != null }
        // Only ad 7's 100 remains once ad 6's reward of 30 has been reported.
        assertEquals(100, total)
    }

    @Test
    fun aVideoAdsTimerRunsToItsRewardBeforeParticipationOpens() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(8, "Watch the trailer", 20).apply {
            videoUrl = server.url() + "video/8.mp4"
            // The server's wait time of 3 becomes the detail's callToActionEnableDelayTime, which
            // is checked below.
            callToActionEnableWaitTime = 3
        }
        val viewModel = videoViewModel(8)
        viewModel.loadDetailAd()
        OfferwallTestServer.idleUntil { viewModel.detailAd.value != null }
        assertEquals(3, viewModel.detailAd.value!!.callToActionEnableDelayTime)

        // While time remains, processVideoParticipate runs the countdown instead of sending a
        // participate request.
        viewModel.setTimerCount(viewModel.detailAd.value!!.callToActionEnableDelayTime!!)
        viewModel.processVideoParticipate()
        // idleFor advances the main looper's clock, and one second takes the count from 3 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, viewModel.remainSec.value)
        assertFalse(server.requests.any { it.startsWith("POST /ads/8/participate") })

        // Two more seconds take the count to 0, after which the same call participates and
        // navigates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, viewModel.remainSec.value)
        val route = nextNavigation(viewModel) { viewModel.processVideoParticipate() } as AORoute.External
        assertTrue(route.schemeUri.startsWith(server.url() + "landing/8?click_key="))
    }

    @Test
    fun anAdTheServerDoesNotKnowShowsItsMessage() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        val viewModel = detailViewModel(99)

        val dialog = nextEvent<AOCommonEvent.ShowDialog>(viewModel) { viewModel.loadDetailAd() }

        assertEquals("not found: /ads/99", dialog.message)
        assertEquals(null, viewModel.detailAd.value)
    }
}
