package com.quaranex.meeff.activity

import android.os.Looper
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.talralin.ads.ADXSdk
import com.talralin.ads.nativeads.AdxNativeAdFactory
import com.talralin.ads.sharedServer
import org.json.JSONObject
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen's ads: ADx starts with it, an interstitial slot shows its ad and loads the next
 * one once it is closed, and a user whose ads are blocked sees none. The app is
 * TestGlobalApplication: LocalServer and the local ADX server are up before it starts.
 */
@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {
    private val app get() = GlobalApplication.instance

    /** A slot of InterstitialAdHandler's kind 2 (its close loads the unit's next ad). */
    private val unit = "670e0450e5f44e1153fc21ab"

    private fun startMain(): MainActivity {
        logIn("ads${System.nanoTime()}@example.com")
        sharedServer.addNetwork(unit, "tnk", "com.talralin.ads.adapter.TnkInterstitialAd", 1.0,
            JSONObject().put("placement_id", "tnk-inter"), null)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun adxStartsWithTheMainScreen() {
        startMain()
        await { ADXSdk.getInstance().isInitialized() && AdxNativeAdFactory.isInitialized() }
    }

    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anInterstitialSlotShowsItsAdAndLoadsTheNextOneOnClose() {
        val main = startMain()
        // A slot of kind 1-7 shows only an ad loaded before (requestAdUnlessBlocked).
        main.requestAdUnlessBlocked(unit)
        idleFor(1_000)
        val before = ShadowDialog.getLatestDialog()
        main.showAdUnlessBlocked(unit)
        await { ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog()

        first.dismiss()
        // The close asked for the unit's next ad, so the next show has one at hand.
        idleFor(1_000)
        main.showAdUnlessBlocked(unit)
        await { ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun anAdFreeSubscriberSeesNoInterstitial() {
        val main = startMain()
        val me = app.dataHandler.getMe()
        me.data.put("hasActiveSubscription", true)
        app.dataHandler.setMe(me)
        val before = ShadowDialog.getLatestDialog()

        main.requestAdUnlessBlocked(unit)
        idleFor(1_000)
        main.showAdUnlessBlocked(unit)
        idleFor(500)

        assertSame(before, ShadowDialog.getLatestDialog())
    }
}
