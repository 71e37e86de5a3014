/*
 * Opens the offerwall list the way an app does and checks the popup dialog shown over it, found in
 * the list's fragment manager under the tag "popup". The server is seeded with ads and with popups
 * whose links point at an ad, either through an {ad_id} placeholder bound to a given ad or with
 * the id written in. The dialog's ViewPager2 holds the popups, and its rows are tapped through
 * AppTestSupport.tap. The second test closes the popup for the week and opens the list again to
 * see that it stays away.
 */
package co.vellezo.offerwall

import android.app.Application
import com.quaranex.meeff.AppTestSupport.tap
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import com.quaranex.meeff.kr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PopupAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoPopupTest {
    private val server = OfferwallTestServer.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * screenOpenedBy returns the intent that showOfferwall led to, and the list activity is built
     * from it and taken through its full setup.
     */
    private fun openList(): ListPagerActivity {
        val list = OfferwallTestServer.screenOpenedBy { Vellezo.showOfferwall() }
        return Robolectric.buildActivity(ListPagerActivity::class.java, list).setup().get()
    }

    private fun popupOf(activity: ListPagerActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("popup") as DialogFragment?

    @Test
    fun theListShowsThePopupOfItsAdAndATapOpensTheAdsDetail() {
        OfferwallTestServer.startSdk(app)
        server.addAd(7, "Install the game", 100)
        server.addPopup(1, 7, 2, "vellezo://offerwall/ads/{ad_id}").buttonText = "Join"
        server.addPopup(2, 99, 2, "vellezo://offerwall/ads/{ad_id}")
        server.addPopup(3, null, 1, "vellezo://offerwall/ads/7")

        val activity = openList()
        OfferwallTestServer.idleUntil { popupOf(activity)?.view != null }
        val pager = popupOf(activity)!!.requireView().findViewById<ViewPager2>(R.id.ao_popup_pager)
        var row: android.view.View? = null
        // A ViewPager2's first child is its internal RecyclerView, whose first child is the row of
        // the page shown; the loop waits until that row exists.
        OfferwallTestServer.idleUntil { row = (pager.getChildAt(0) as RecyclerView).getChildAt(0); row != null }

        // The popup of a campaign the list does not hold is left out.
        assertEquals(listOf(1, 3), (pager.adapter as PopupAdapter).currentList.map { it.id })
        OfferwallTestServer.idleUntil { popupOf(activity)!!.requireView().findViewById<TextView>(R.id.ao_popup_indicator).text.isNotEmpty() }
        // Two popups are kept (1 and 3) and the first is shown, so the indicator reads "1 / 2".
        assertEquals("1 / 2", popupOf(activity)!!.requireView().findViewById<TextView>(R.id.ao_popup_indicator).text.toString())
        // Popup 1 is bound to ad 7, so its row shows that ad's title.
        assertEquals("Install the game", row!!.findViewById<TextView>(R.id.ao_popup_ad_title).text.toString())
        tap(row!!)
        var detail: android.content.Intent? = null
        // nextStartedActivity hands out each intent only once, so the first intent found is kept
        // across rounds instead of being overwritten by null.
        OfferwallTestServer.idleUntil { detail = detail ?: shadowOf(app).nextStartedActivity; detail != null }
        assertEquals(DetailActivity::class.java.name, detail!!.component?.className)
        assertEquals(7, detail!!.getIntExtra("adId", -1))
    }

    @Test
    fun closedForTheWeekThePopupDoesNotShowAgain() {
        OfferwallTestServer.startSdk(app)
        server.addAd(7, "Install the game", 100)
        server.addPopup(1, null, 1, "vellezo://offerwall/ads/7")

        val first = openList()
        OfferwallTestServer.idleUntil { popupOf(first)?.view != null }
        tap(popupOf(first)!!.requireView().findViewById(R.id.ao_popup_weekly_close))
        OfferwallTestServer.idleUntil { popupOf(first) == null }

        // Clearing the log makes the wait below match only the second list's popups request.
        server.requests.clear()
        val second = openList()
        OfferwallTestServer.idleUntil { server.requests.any { it.startsWith("GET /popups?") } }
        // The popups' answer is taken in on the main looper.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The server still holds popup 1, yet after the weekly close the reopened list shows no
        // popup.
        assertNull(popupOf(second))
    }
}
