/*
 * Exercises the SDK's entry points that open screens: showOfferwall with and without an ad id,
 * showHelp and openInAppBrowser. Each call goes through screenOpenedBy, which returns the intent
 * of the screen the call ended up starting. The test checks the target class and any extras, then
 * builds that activity under Robolectric and inspects its views, its WebView's last loaded URL or
 * the server's request log. The first test also walks from the list to an ad's detail and back,
 * stepping both activity lifecycles by hand.
 */
package co.vellezo.offerwall

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.base.ui.show.ShowActivity
import co.vellezo.offerwall.base.ui.web.ListWebActivity
import co.vellezo.offerwall.base.ui.web.WebActivity
import com.quaranex.meeff.AppTestSupport.tap
import com.quaranex.meeff.kr.R
import java.time.Duration
import org.junit.Assert.assertEquals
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
class VellezoShowTest {
    private val server = OfferwallTestServer.server
    private val app get() = RuntimeEnvironment.getApplication()

    private fun screenOpenedBy(show: () -> Unit) = OfferwallTestServer.screenOpenedBy(show)

    @Test
    fun showOfferwallLoadsTheSettingsAndOpensTheListWithTheServersAds() {
        OfferwallTestServer.startSdk(app)
        server.addAd(1, "Install the game", 100)
        server.addAd(2, "Watch the video", 1500)

        val list = screenOpenedBy { Vellezo.showOfferwall() }
        assertEquals(ListPagerActivity::class.java.name, list.component?.className)
        // Opening the offerwall first fetches the settings from GET /configs.
        assertTrue(server.requests.any { it.startsWith("GET /configs?") })

        // The show screen has done its part: one Back from the list leaves the offerwall.
        assertTrue(OfferwallTestServer.show!!.isFinishing)
        val screen = Robolectric.buildActivity(ListPagerActivity::class.java, list).setup()
        val activity = screen.get()
        var rows: RecyclerView? = null
        // Two ads plus the trailing footer make at least three adapter items, and the wait ends
        // once the adapter holds that many.
        OfferwallTestServer.idleUntil {
            rows = activity.findViewById(R.id.ao_ads)
            (rows?.adapter?.itemCount ?: 0) >= 3
        }
        // A short idle lets the RecyclerView lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val titles = (0 until rows!!.childCount).mapNotNull {
            val row = rows!!.getChildAt(it)
            // A row may use either the list layout or the feed layout, so the title comes from
            // whichever of the two ids the row holds. Rows with neither id are dropped by
            // mapNotNull, which leaves only the two ad titles.
            listOf(R.id.ao_list_title, R.id.ao_feed_title).firstNotNullOfOrNull { id -> row.findViewById<TextView?>(id) }?.text?.toString()
        }
        assertEquals(listOf("Install the game", "Watch the video"), titles)
        // The shown total is the sum of both rewards: 100 + 1500 = 1,600.
        assertEquals("Ruby 1,600", activity.findViewById<TextView>(R.id.ao_total_rewards).text.toString())

        // An ad's row opens its detail; back from it, the list shows its ads again.
        tap(rows!!.findViewHolderForAdapterPosition(0)!!.itemView)
        // The tap's started intent builds the detail screen, and the list is paused and stopped as
        // it would be once the detail covers it.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(activity).nextStartedActivity)
        screen.pause().stop()
        detail.setup().get().onBackPressedDispatcher.onBackPressed()
        detail.pause().stop().destroy()
        // Restart and resume bring the list back to the front after the detail is destroyed; the
        // check is that its rows are shown again.
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(activity.findViewById<RecyclerView>(R.id.ao_ads).isShown)
    }

    @Test
    fun inWebListModeShowOfferwallOpensTheServersListPage() {
        OfferwallTestServer.startSdk(app)
        // Setting a web list URL on the server switches showOfferwall to the web list screen.
        server.webListUrl = server.url() + "list"

        val list = screenOpenedBy { Vellezo.showOfferwall() }
        assertEquals(ListWebActivity::class.java.name, list.component?.className)

        val activity = Robolectric.buildActivity(ListWebActivity::class.java, list).setup().get()
        val webView = activity.findViewById<WebView>(R.id.ao_web_view)
        OfferwallTestServer.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        // The web list loads the server's list URL with a relayParams query appended.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(server.url() + "list?relayParams="))
    }

    @Test
    fun anAdOfTheOfferwallOpensItsDetail() {
        OfferwallTestServer.startSdk(app)
        server.addAd(5, "Install the game", 100)

        // With an ad id, showOfferwall opens that ad's detail instead of the list, and the ad is
        // fetched by GET /ads/5.
        val detail = screenOpenedBy { Vellezo.showOfferwall(5) }
        assertEquals(DetailActivity::class.java.name, detail.component?.className)
        assertTrue(server.requests.any { it.startsWith("GET /ads/5?") })

        val activity = Robolectric.buildActivity(DetailActivity::class.java, detail).setup().get()
        // The title is filled only once the ad's answer arrives, so the wait is on the text
        // becoming non-empty.
        OfferwallTestServer.idleUntil { activity.findViewById<TextView>(R.id.ao_detail_ad_title).text.isNotEmpty() }
        assertEquals("Install the game", activity.findViewById<TextView>(R.id.ao_detail_ad_title).text.toString())
    }

    @Test
    fun showHelpOpensTheSupportPageInTheInAppBrowser() {
        val uid = OfferwallTestServer.startSdk(app)

        val browser = screenOpenedBy { Vellezo.showHelp() }
        assertEquals(WebActivity::class.java.name, browser.component?.className)
        // showHelp passes "Help" as the browser's title extra.
        assertEquals("Help", browser.getStringExtra("title"))

        val activity = Robolectric.buildActivity(WebActivity::class.java, browser).setup().get()
        val webView = activity.findViewById<WebView>(R.id.ao_web_view)
        // The support URL carries the app key and the uid that startSdk returned.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(server.url() + "support?app_id=YOUR_VELLEZO_APP_KEY&uid=$uid"))
    }

    @Test
    fun anInAppBrowserRouteOpensItsPage() {
        OfferwallTestServer.startSdk(app)

        val browser = screenOpenedBy { Vellezo.openInAppBrowser(server.url() + "landing/1") }
        assertEquals(WebActivity::class.java.name, browser.component?.className)

        val activity = Robolectric.buildActivity(WebActivity::class.java, browser).setup().get()
        val webView = activity.findViewById<WebView>(R.id.ao_web_view)
        // The browser's first load starts with exactly the URL given to openInAppBrowser.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(server.url() + "landing/1"))
    }
}
