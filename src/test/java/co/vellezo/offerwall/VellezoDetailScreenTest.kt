/*
 * Robolectric tests of the ad detail screen end to end. A show call opens the screen, its button
 * is tapped once the detail has loaded, and the participate request goes to the local test server.
 * In one test the server accepts and the landing page opens in a browser; in the other it refuses
 * and its message appears in a dialog.
 */
package co.vellezo.offerwall

import android.app.Application
import com.quaranex.meeff.AppTestSupport.tap
import android.content.Intent
import android.widget.TextView
import co.vellezo.offerwall.base.ui.detail.DetailActivity
import com.quaranex.meeff.kr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoDetailScreenTest {
    private val server = OfferwallTestServer.server
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The detail screen of an ad, opened as a show call opens it, with its button pressed. */
    private fun participateFromDetail(adId: Int): DetailActivity {
        val screen = OfferwallTestServer.screenOpenedBy { Vellezo.showOfferwall(adId) }
        val activity = Robolectric.buildActivity(DetailActivity::class.java, screen).setup().get()
        val button = activity.findViewById<TextView>(R.id.ao_detail_button)
        // Waits for the button to have a label, which means the detail has loaded, before tapping
        // it.
        OfferwallTestServer.idleUntil { button.text.isNotEmpty() }
        tap(button)
        // Returns only after the participate POST has reached the server, so callers can then wait
        // for its result.
        OfferwallTestServer.idleUntil { server.requests.any { it.startsWith("POST /ads/$adId/participate") } }
        return activity
    }

    @Test
    fun theServerAcceptsAndTheLandingPageOpensInTheBrowser() {
        OfferwallTestServer.startSdk(app)
        server.addAd(11, "Install the game", 100)

        participateFromDetail(11)

        var opened: Intent? = null
        // opened keeps the intent once found, since nextStartedActivity removes it and idleUntil
        // asks the check once more at the end.
        OfferwallTestServer.idleUntil { opened = opened ?: shadowOf(app).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // Only the prefix up to the click key is compared.
        assertTrue(opened!!.dataString!!.startsWith(server.url() + "landing/11?click_key="))
    }

    @Test
    fun theServerRefusesAndItsMessageIsShown() {
        OfferwallTestServer.startSdk(app)
        server.addAd(12, "Survey", 40).apply {
            failCode = 35
            failMessage = "Allow tracking to join this ad."
        }

        participateFromDetail(12)

        var message: TextView? = null
        OfferwallTestServer.idleUntil {
            // Only dialogs still showing are searched, so a dialog closed earlier can't match.
            message = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<TextView?>(R.id.ao_dialog_message) }
            message != null
        }
        assertEquals("Allow tracking to join this ad.", message!!.text.toString())
    }
}
