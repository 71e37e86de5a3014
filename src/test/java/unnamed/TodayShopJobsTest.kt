package unnamed

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.awaitReplies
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
import com.quaranex.meeff.mypage.Device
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

/** Today's bidding and report, the shop, rubies, plans and coupons as a user reaches them, against the local server. */
@RunWith(RobolectricTestRunner::class)
class TodayShopJobsTest {
    private val server = LocalServer.shared()
    private val device = Device()
    private lateinit var me: JsonObject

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

    /** The screen the app opens next, on top of the device (a finished one ends there, its window gone). */
    private inline fun <reified T : android.app.Activity> next(): T {
        // the main screen's checks run once a second: the clock moves on as it waits
        await { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); device.run(0); device.top.let { it is T && !it.isFinishing } }
        return device.top as T
    }

    /** The bidding screen's list loaded and the loading dialog that covers the screen meanwhile gone (it goes a moment after the load ends). */
    private fun listLoaded(bidding: TodayBiddingActivity) =
        await { shadowOf(Looper.getMainLooper()).idle(); bidding.viewModel.isLoading.value == false && bidding.photoLoader?.isShowing != true }

    @Test
    fun aBidFromTheTodayTabShowsItsRankAndTheEndedBidsReportIsOffered() {
        val other = user("other-" + System.nanoTime(), "Jun", 0)
        server.shop.todayBids[other.get("_id").asString] = JsonObject().apply {
            add("user", other); addProperty("point", 120); addProperty("createAt", java.time.Instant.now().toString())
        }
        val main = device.open(MainActivity::class.java)
        // The Today tab lists today's bidders as it is resumed.
        val today = todayTab(main)
        await { (today.viewModel.items.value.firstOrNull() as? TodayTopTierItem)?.list?.any { it.user?.name == "Jun" } == true }
        // In hot time (the hour before 22:00 and before 23:30) the hot-time button shows in the add button's place.
        val binding = today.todayBinding!!
        tap((if (binding.hotTimeAddButton!!.visibility == android.view.View.VISIBLE) binding.hotTimeAddButton else binding.todayAddButton) as android.view.View)
        val bidding = next<TodayBiddingActivity>()
        listLoaded(bidding) // a bid is ignored while the list loads
        awaitReplies() // the main screen's refresh of the user answered: after the bid's reply, its 200 rubies would undo the 50 left
        bidding.binding.bidInput.setText("150")
        tap(bidding.binding.bidButton)
        await { rubies() == 50 }
        val result = next<TodayBiddingResultActivity>()
        assertEquals(result.getString(com.quaranex.meeff.kr.R.string.ids_renewal_01734, 1), result.binding.rankText.text.toString())
        tap(result.binding.confirmButton)
        assertTrue(result.isFinishing)
        // The reply's user is the app's now: a second bid above the 50 rubies left is caught on the screen.
        next<TodayBiddingActivity>()
        listLoaded(bidding) // the list reloads after a bid
        bidding.binding.bidInput.setText("100")
        tap(bidding.binding.bidButton)
        assertEquals("You need 50 more rubies.", shownMessage())

        // A day on, the bid has ended (its expiry is moved back by a day): the user closes the shortage
        // dialog and goes back to the main screen, where the report is offered.
        me.addProperty("todayExpireAt", java.time.Instant.parse(me.get("todayExpireAt").asString).minusSeconds(86_460).toString())
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_text))
        tap(bidding.binding.backButton)
        val report = next<TodayReportActivity>()
        assertEquals("1st", report.binding.rankText.text.toString())
        tap(report.binding.closeButton)
        assertTrue(report.isFinishing)
    }

    @Test
    fun aBidAboveTheRubiesOpensTheShortageDialogAndSendsNothing() {
        val activity = Robolectric.buildActivity(TodayBiddingActivity::class.java).setup().get()
        listLoaded(activity)
        activity.binding.bidInput.setText("500")
        tap(activity.binding.bidButton)
        assertEquals(shortage(500), shownMessage())
        assertEquals(200, rubies())
    }

    /** The main screen's My page, tapped open. */
    private fun myPage(main: MainActivity): android.view.View {
        tap(main.findViewById(R.id.tab_setting))
        return closeTooltips(main).requireView()
    }

    /** My page's tooltips, which come up over its top bar and rubies as it shows, tapped away as a user does. */
    private fun closeTooltips(main: MainActivity): MyInfoFragment {
        val page = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<MyInfoFragment>().first()
        listOfNotNull(page.couponTooltip, page.rubyCommonTooltip, page.rubyExpiryTooltip).forEach { if (it.isShowing) tap(it.contentView) }
        return page
    }

    /** The shop, opened from My page's shop icon. */
    private fun shopFromMyPage(): ShopActivity {
        val main = device.open(MainActivity::class.java)
        tap(myPage(main).findViewById(R.id.shop_lottie_view))
        return next<ShopActivity>()
    }

    /** The shop's row at a position, scrolled to as a user scrolls. */
    private fun shopRow(shop: ShopActivity, position: Int): android.view.View {
        shop.binding.shopRecycler.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return shop.binding.shopRecycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aHeldBoostIsUsedFromTheShopsBoostCard() {
        // An earlier test's late reply may still set the app's user: let it land first.
        awaitReplies()
        me.add("items", com.google.gson.JsonArray().apply { add(JsonObject().apply { addProperty("itemId", "boost"); addProperty("count", 2) }) })
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject(me.toString())))
        val shop = shopFromMyPage()
        await { shop.binding.itemCount.text.toString() == "1" } // one kind of item held

        tap(shopRow(shop, 2).findViewById<android.view.View>(R.id.boost_layout).findViewById(R.id.main_cardview))
        val dialog = ShadowDialog.getLatestDialog() as BoostItemDialog
        tap(dialog.binding.okButton)
        await { me.has("itemBoostValidUntil") }
        assertEquals(1, me.getAsJsonArray("items")[0].asJsonObject.get("count").asInt)
        assertEquals(200, rubies())
    }

    @Test
    fun theShopsHistoryRowBuysThePickedDaysWithRubies() {
        val shop = shopFromMyPage()
        tap(shopRow(shop, 9))
        val dialog = ShadowDialog.getLatestDialog() as BuyHistoryDialog
        tap(dialog.binding.sevenDayOption.layout)
        tap(dialog.binding.nextText)
        await { rubies() == 170 }
        assertTrue(me.has("itemHistoryValidUntil"))
    }

    @Test
    fun theShopsCrossFilterRowOpensItsPurchase() {
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        tap(shopRow(shop, 7))
        assertTrue((ShadowDialog.getLatestDialog() as BuyDialog).isShowing)
    }

    @Test
    fun aClosedShopNoLongerHearsTheStoresReceipts() {
        val shop = device.open(ShopActivity::class.java)
        assertTrue(GlobalApplication.instance.iabVerifyReceiptHandler.iabVerifyReceiptListener === shop)
        tap(shop.binding.backText)
        device.run(0)
        assertTrue(shop.isDestroyed)
        assertTrue(GlobalApplication.instance.iabVerifyReceiptHandler.iabVerifyReceiptListener !== shop)
    }

    @Test
    fun aHistoryPurchaseAboveTheRubiesOffersRubiesAndSpendsNothing() {
        me.addProperty("ruby", 5)
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject(me.toString())))
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        tap(shopRow(shop, 9))
        val dialog = ShadowDialog.getLatestDialog() as BuyHistoryDialog
        tap(dialog.binding.threeDayOption.layout)
        tap(dialog.binding.nextText)
        assertEquals(shortage(20), shownMessage())
        assertEquals(5, rubies())
    }

    @Test
    fun leavingTheResetAllSaleTheThirdTimeOffersTheHalfPriceSale() {
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val offers = (1..3).map {
            tap(shopRow(shop, 11))
            (ShadowDialog.getLatestDialog() as RenewalSaleDialog2).onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog() as? ResetAllExitOfferDialog
        }
        assertEquals(listOf(false, false, true), offers.map { it != null })
        tap(offers[2]!!.nextView)
        assertTrue((ShadowDialog.getLatestDialog() as RenewalSaleDialog2).discounted)
    }

    @Test
    fun aRubyPackStartsAPurchaseThatCreditsNothingUnpaidAndATestPurchaseGrantsRubies() {
        // ProcessLifecycleOwner reports no ON_START under Robolectric here, so the app's start (which
        // connects the billing client and asks for the products) is given by hand, as RealtimeStartTest does.
        GlobalApplication.instance.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
        val main = device.open(MainActivity::class.java)
        tap(myPage(main).findViewById(R.id.ruby_layout))
        val recharge = next<RubyRechargeActivity>()
        await { recharge.binding.rechargeRecyclerView.findViewHolderForAdapterPosition(0) != null }
        val pack = recharge.binding.rechargeRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(BillingClient.STAND_IN_PRICE, pack.findViewById<android.widget.TextView>(R.id.price_textview).text.toString())
        tap(pack) // the store's sheet opens and is left unpaid
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, rubies())

        server.shop.products["com.quaranex.meeff.kr.ruby20"] = 20
        BillingClient.addTestPurchase(BillingClient.ProductType.INAPP, Purchase(
            """{"productId":"com.quaranex.meeff.kr.ruby20","purchaseToken":"token-1","orderId":"order-1","acknowledged":true}""", ""))
        try {
            tap(pack)
            await { rubies() == 220 }
        } finally {
            BillingClient.clearTestPurchases()
        }
        // The history tab lists the change.
        tap(recharge.binding.titleTablayout.getTabAt(1)!!.view)
        await { recharge.historyAdapter.items.any { (it as? RubyHistoryData)?.amount == 20 } }
    }

    @Test
    fun aPlanFromTheShopShowsTheStoresPricesAndItsSubscriptionStaysUnpaid() {
        GlobalApplication.instance.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
        val shop = shopFromMyPage()
        tap(shopRow(shop, 1).findViewById(R.id.plus_layout))
        val buy = next<com.quaranex.meeff.activity.BuySubscriptionActivity>()
        await { (ShadowDialog.getLatestDialog() as? PlanSelectionDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as PlanSelectionDialog
        assertEquals(BillingClient.STAND_IN_SALE_PRICE, dialog.binding.planOneView.subscriptionPriceView.text.toString())
        tap(dialog.binding.planTwoView.root)
        assertTrue(dialog.binding.planTwoView.root.isSelected)
        tap(dialog.binding.purchaseButton) // the store's sheet opens and is left unpaid
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, me.has("hasActiveSubscription"))
        // Unpaid, the plan's screen closes: the user is back in the shop.
        await { buy.isFinishing }
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(buy).resultCode)
    }

    @Test
    fun aSubscriberSeesThePlanChangesPricesAndClosingItIsBackInTheShop() {
        GlobalApplication.instance.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, Purchase(
            """{"productId":"com.quaranex.meeff.kr.plus1m","purchaseToken":"token-s","orderId":"order-s","acknowledged":true}""", ""))
        try {
            val shop = shopFromMyPage()
            tap(shopRow(shop, 1).findViewById(R.id.plus_layout))
            val buy = next<com.quaranex.meeff.activity.BuySubscriptionActivity>()
            await { (ShadowDialog.getLatestDialog() as? RenewalDialog4)?.isShowing == true }
            // Each plan's card shows whole in the window, with its price.
            val tabs = ShadowDialog.getLatestDialog().findViewById<com.google.android.material.tabs.TabLayout>(R.id.three_option_tab_layout)
            await { tabs.isShown }
            for (i in 0 until tabs.tabCount) {
                val price = tabs.getTabAt(i)!!.customView!!.findViewById<android.widget.TextView>(R.id.plan_price_textview)
                val seen = android.graphics.Rect()
                assertTrue(price.text.isNotBlank() && price.getGlobalVisibleRect(seen) && seen.height() == price.height)
            }
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_imageview))
            await { buy.isFinishing }
        } finally {
            BillingClient.clearTestPurchases()
        }
    }

    @Test
    fun aCouponFromMyPageIsRedeemedOnce() {
        server.shop.coupons["WELCOME10"] = 10
        val main = device.open(MainActivity::class.java)
        val page = myPage(main)
        val messages = (1..2).map {
            tap(page.findViewById(R.id.coupon_imageview))
            val coupon = device.await(com.quaranex.meeff.feature.coupon.activity.CouponInputActivity::class.java)
            coupon.binding.inputEditText.setText("WELCOME10")
            tap(coupon.binding.submitTextView)
            await { ShadowDialog.getLatestDialog()?.isShowing == true }
            val result = ShadowDialog.getLatestDialog()
            val message = result.findViewById<android.widget.TextView>(R.id.title_textview).text.toString()
            tap(result.findViewById(R.id.confirm_textview))
            assertTrue(coupon.isFinishing)
            closeTooltips(device.await(MainActivity::class.java)) // back on My page
            message
        }
        val app = GlobalApplication.instance
        assertEquals(listOf(app.getString(R.string.co_coupon_msg_04), app.getString(R.string.co_coupon_msg_05)), messages)
        assertEquals(210, rubies())
    }

    @Test
    fun theHistoryDialogShowsTheThreeDayPriceThatTheBuyTakes() {
        val shop = shopFromMyPage()
        tap(shopRow(shop, 9))
        val dialog = ShadowDialog.getLatestDialog() as BuyHistoryDialog
        val shown = dialog.binding.threeDayOption.priceText.text.toString()
        tap(dialog.binding.threeDayOption.layout)
        tap(dialog.binding.nextText)
        await { me.has("itemHistoryValidUntil") }
        assertEquals("${200 - rubies()} rubies", shown)
    }

    @Test
    fun theBiddingListsNextPageComesBelowTheFirst() {
        // More bidders than one page (100) holds, with low points so that no other test's rank moves.
        val ids = (1..101).map { n ->
            val bidder = user("bidder-$n-" + System.nanoTime(), "Bidder $n", 0)
            server.shop.todayBids[bidder.get("_id").asString] = JsonObject().apply {
                add("user", bidder); addProperty("point", n); addProperty("createAt", java.time.Instant.now().toString())
            }
            bidder.get("_id").asString
        }
        try {
            val bidding = Robolectric.buildActivity(TodayBiddingActivity::class.java).setup().get()
            listLoaded(bidding)
            // Scrolling to the end of the first page loads the next one.
            bidding.binding.recyclerView.scrollToPosition(bidding.items.size - 1)
            await { shadowOf(Looper.getMainLooper()).idle(); bidding.viewModel.page > 2 }
            listLoaded(bidding)
            val points = bidding.items.map { (it as com.quaranex.meeff.model.TodayUser).point }
            assertTrue(points.size > 100)
            assertEquals(points.sortedDescending(), points)
        } finally {
            ids.forEach { server.shop.todayBids.remove(it) }
        }
    }
}
