/*
 * Follows a video ad's detail screen. An ad with a video URL opens LandscapeVideoDetailActivity,
 * whose call-to-action button counts down the ad's wait time and only then allows participating.
 * The test advances the main looper's clock by whole seconds to watch the label and the enabled
 * state change. It then taps the button and waits for the participate POST.
 */
package co.vellezo.offerwall

import android.app.Application
import com.quaranex.meeff.AppTestSupport.tap
import android.os.Looper
import android.widget.TextView
import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import com.quaranex.meeff.kr.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class VellezoVideoScreenTest {
    private val server = OfferwallTestServer.server

    @Test
    fun aVideoAdsScreenCountsDownWhilePlayingAndThenParticipates() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(8, "Watch the trailer", 20).apply {
            videoUrl = server.url() + "video/8.mp4"
            // A wait of 3 makes the button read "(3 s)" at first and become enabled after three
            // seconds.
            callToActionEnableWaitTime = 3
        }

        val screen = OfferwallTestServer.screenOpenedBy { Vellezo.showOfferwall(8) }
        assertEquals(LandscapeVideoDetailActivity::class.java.name, screen.component?.className)
        val activity = Robolectric.buildActivity(LandscapeVideoDetailActivity::class.java, screen).setup().get()
        val button = activity.findViewById<TextView>(R.id.ao_landscape_video_detail_cta)
        OfferwallTestServer.idleUntil { button.text.contains("(3 s)") }
        assertFalse(button.isEnabled)

        // One second later the label drops to "(2 s)"; two more seconds bring the count to zero
        // and enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(button.text.contains("(2 s)"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(button.isEnabled)

        tap(button)
        // The tap sends the participation request for ad 8 to the server.
        OfferwallTestServer.idleUntil { server.requests.any { it.startsWith("POST /ads/8/participate") } }
    }
}
