package unnamed

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.tap
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.TodayReportActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.activity.TodayBiddingResultActivity
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.RubyHistoryData
import com.quaranex.meeff.model.User
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Today's bidding, the shop, rubies, coupons and attendance, through the app's code and the local server. */
@RunWith(RobolectricTestRunner::class)
class TodayShopJobsTest {
    private val server = LocalServer.shared()
    private lateinit var me: JsonObject

    private class Reply : JsonCallback() {
        var success: JSONObject? = null
        var error: JSONObject? = null
        override fun onSuccess(rawResult: JSONObject?) { success = rawResult }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { error = rawResult }
    }

    private fun user(id: String, name: String, rubies: Int) = JsonObject().apply {
        addProperty("_id", id)
        addProperty("name", name)
        addProperty("ruby", rubies)
        server.accounts.users[id] = this
    }

    /** Signs in a user holding 200 rubies. */
    @Before
    fun signIn() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        me = user("me-" + System.nanoTime(), "Mina", 200)
        GlobalApplication.instance.authHandler.setLoginToken(server.issueToken(me.get("_id").asString))
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject(me.toString())))
    }

    private fun rubies() = me.get("ruby").asInt

    /** The message of the dialog shown last, and the shortage dialog's for a price (the app's own balance: a late reply of an earlier test may have set it). */
    private fun shownMessage() = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(com.quaranex.meeff.kr.R.id.message_text).text.toString()
    private fun shortage(price: Int) = "You need ${price - GlobalApplication.instance.dataHandler.getMe().ruby} more rubies."

    /** The main screen on the Today tab, its first-visit dialog confirmed. */
    private fun todayTab(main: MainActivity): TodayFragment {
        tap(main.findViewById(R.id.tab_today))
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text))
        return main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<TodayFragment>().first()
    }

    private inline fun <reified T : android.app.Activity> next(from: android.app.Activity): T {
        var intent: Intent? = null
        // the main screen's checks run once a second: the clock moves on as it waits
        await { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(intent.toString(), T::class.java.name, intent!!.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun aBidFromTheTodayTabShowsItsRankAndTheEndedBidsReportIsOffered() {
        val other = user("other-" + System.nanoTime(), "Jun", 0)
        server.shop.todayBids[other.get("_id").asString] = JsonObject().apply {
            add("user", other); addProperty("point", 120); addProperty("createAt", java.time.Instant.now().toString())
        }
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainScreen.get()
        // The Today tab lists today's bidders as it is resumed.
        val today = todayTab(main)
        await { (today.viewModel.items.value.firstOrNull() as? TodayTopTierItem)?.list?.any { it.user?.name == "Jun" } == true }
        tap(today.todayBinding!!.todayAddButton as android.view.View)
        val bidding = next<TodayBiddingActivity>(main)
        await { bidding.viewModel.isLoading.value == false } // a bid is ignored while the list loads
        bidding.binding.bidInput.setText("150")
        tap(bidding.binding.bidButton)
        await { rubies() == 50 }
        val result = next<TodayBiddingResultActivity>(bidding)
        assertEquals(result.getString(com.quaranex.meeff.kr.R.string.ids_renewal_01734, 1), result.binding.rankText.text.toString())
        tap(result.binding.confirmButton)
        assertTrue(result.isFinishing)

        // A day on, the bid has ended: back on the main screen, the report is offered.
        me.addProperty("todayExpireAt", java.time.Instant.now().minusSeconds(60).toString())
        mainScreen.pause().resume()
        val report = next<TodayReportActivity>(main)
        assertEquals("1st", report.binding.rankText.text.toString())
        tap(report.binding.closeButton)
        assertTrue(report.isFinishing)
    }

    @Test
    fun aBidAboveTheRubiesOpensTheShortageDialogAndSendsNothing() {
        val activity = Robolectric.buildActivity(TodayBiddingActivity::class.java).setup().get()
        await { activity.viewModel.isLoading.value == false }
        activity.binding.bidInput.setText("500")
        tap(activity.binding.bidButton)
        assertEquals(shortage(500), shownMessage())
        assertEquals(200, rubies())
    }

    @Test
    fun theShopShowsTheItemsTheUserHolds() {
        // An earlier test's late reply may still set the app's user: let it land first.
        await { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        me.add("items", com.google.gson.JsonArray().apply { add(JsonObject().apply { addProperty("itemId", "boost"); addProperty("count", 2) }) })
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject(me.toString())))
        val activity = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        assertEquals(14, activity.shopAdapter!!.itemCount)
        assertEquals("1", activity.binding.itemCount.text.toString())
    }

    @Test
    fun theShopsHistoryDialogBuysThePickedDaysWithRubies() {
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        ShopMenuClickListener(shop.shopAdapter!!, 6).onClick(android.view.View(shop))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as BuyHistoryDialog
        dialog.binding.sevenDayOption.layout.performClick()
        dialog.binding.nextText.performClick()
        await { rubies() == 170 }
        assertTrue(me.has("itemHistoryValidUntil"))
    }

    @Test
    fun aHistoryPurchaseAboveTheRubiesOffersRubiesAndSpendsNothing() {
        me.addProperty("ruby", 5)
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject(me.toString())))
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        ShopMenuClickListener(shop.shopAdapter!!, 6).onClick(android.view.View(shop))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as BuyHistoryDialog
        dialog.binding.threeDayOption.layout.performClick()
        dialog.binding.nextText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shortage(20), shownMessage())
        assertEquals(5, rubies())
    }

    @Test
    fun leavingTheResetAllSaleTheThirdTimeOffersTheHalfPriceSale() {
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val offers = (1..3).map {
            ShopMenuClickListener(shop.shopAdapter!!, 7).onClick(android.view.View(shop))
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as RenewalSaleDialog2).onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog() as? ResetAllExitOfferDialog
        }
        assertEquals(listOf(false, false, true), offers.map { it != null })
        offers[2]!!.nextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((ShadowDialog.getLatestDialog() as RenewalSaleDialog2).discounted)
    }

    @Test
    fun anUnpaidPurchaseChangesNothingAndATestPurchaseGrantsRubies() {
        // ProcessLifecycleOwner reports no ON_START under Robolectric here, so the app's start (which
        // connects the billing client) is given by hand, as RealtimeStartTest does.
        GlobalApplication.instance.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
        val recharge = Robolectric.buildActivity(RubyRechargeActivity::class.java).setup().get()
        recharge.purchaseProduct("com.quaranex.meeff.kr.ruby20")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, rubies())

        server.shop.products["com.quaranex.meeff.kr.ruby20"] = 20
        BillingClient.addTestPurchase(BillingClient.ProductType.INAPP, Purchase(
            """{"productId":"com.quaranex.meeff.kr.ruby20","purchaseToken":"token-1","orderId":"order-1","acknowledged":true}""", ""))
        try {
            Robolectric.buildActivity(ShopActivity::class.java).setup() // the shop asks billing for purchases as it opens
            await { rubies() == 220 }
        } finally {
            BillingClient.clearTestPurchases()
        }
    }

    @Test
    fun aCouponIsRedeemedOnce() {
        server.shop.coupons["WELCOME10"] = 10
        val viewModel = CouponViewModel()
        viewModel.submit("WELCOME10")
        await { viewModel.registered.value == true }
        viewModel.submit("WELCOME10")
        await { viewModel.registered.value == false }
        assertEquals(210, rubies())
    }

    @Test
    fun theRubyHistoryListsTheChanges() {
        val reply = Reply()
        RestClient.buyItem("history", null, null, reply)
        await { reply.success != null }
        val activity = Robolectric.buildActivity(RubyRechargeActivity::class.java,
            Intent().putExtra("tabIndex", 1)).setup().get()
        await { activity.historyAdapter.items.any { (it as RubyHistoryData).amount == -50 } }
    }
}
