/*
 * Checks Vellezo.participate end to end. The call starts ParticipateActivity, which the helper
 * builds from that intent and idles until one of the three callbacks fires and the screen
 * finishes. The callbacks store their results in the fields, so each test reads landingUrl,
 * failure or error afterwards. The server's request log shows the POST the server received.
 */
package co.vellezo.offerwall

import android.app.Application
import android.content.Intent
import co.vellezo.offerwall.base.ui.participate.ParticipateActivity
import co.vellezo.offerwall.model.VellezoException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoParticipateTest {
    private val server = OfferwallTestServer.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * These fields are written by the success, failure and error callbacks of participate; a field
     * that is still null means that callback never ran.
     */
    private var landingUrl: String? = null
    private var failure: Pair<Int, VellezoException>? = null
    private var error: Throwable? = null

    /** Vellezo.participate, then the screen it starts, until a result callback fires. */
    private fun participate(adId: Int): ParticipateActivity {
        Vellezo.participate(adId, { landingUrl = it }, { id, e -> failure = id to e }, { error = it })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ParticipateActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(ParticipateActivity::class.java, started).setup().get()
        // The helper waits first for any callback and then for the screen to finish, so a test
        // reads state only after the screen is done.
        OfferwallTestServer.idleUntil { landingUrl != null || failure != null || error != null }
        OfferwallTestServer.idleUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun theServerAcceptsAndTheLandingPageOpens() {
        val uid = OfferwallTestServer.startSdk(app)
        server.addAd(7, "Install the game", 100)

        participate(7)

        assertNull(error)
        // The server serves the landing URL under landing/<adId>, and the URL carries the click
        // key that the third test uses to complete the ad.
        assertTrue(landingUrl!!.startsWith(server.url() + "landing/7?click_key="))
        assertNull(failure)
        assertTrue(server.requests.any { it.startsWith("POST /ads/7/participate?") && "uid=$uid" in it })
        // On success, the next started activity after ParticipateActivity is an ACTION_VIEW intent
        // for the same landing URL.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(landingUrl, opened.dataString)
    }

    @Test
    fun theServerRefusesAndTheFailureListenerGetsItsCodeAndMessage() {
        OfferwallTestServer.startSdk(app)
        server.addAd(8, "Survey", 40).apply {
            failCode = 35
            failMessage = "Allow tracking to join this ad."
        }

        participate(8)

        assertNull(landingUrl)
        assertEquals(8, failure!!.first)
        // The failure listener receives the ad id together with the server's code and message,
        // unchanged.
        assertEquals(35, failure!!.second.code)
        assertEquals("Allow tracking to join this ad.", failure!!.second.message)
    }

    @Test
    fun anAdAlreadyCompletedIsRefused() {
        val uid = OfferwallTestServer.startSdk(app)
        server.addAd(9, "Install the game", 100)
        participate(9)
        // Completing the ad by the click key cut from the landing URL marks it done on the server.
        // landingUrl is then cleared so the second call's outcome can be seen.
        server.complete(landingUrl!!.substringAfter("click_key="))
        landingUrl = null

        participate(9)

        assertNull(landingUrl)
        assertEquals(22, failure!!.second.code)
        // Both calls reached the server with the same uid, so the second refusal, code 22,
        // followed a real request.
        assertTrue(server.requests.count { it.startsWith("POST /ads/9/participate?") && "uid=$uid" in it } == 2)
    }
}
