package unnamed

import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.util.Logg
import com.quaranex.meeff.util.SimpleInterstitialListener
import com.talralin.ads.InterstitialAd
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MainActivity's interstitial slots (requestAdUnlessBlocked, showAdUnlessBlocked). Mode 0 loads the
 * unit's ad and keeps it; mode 1 shows the kept ad, or loads one and shows it once it arrives.
 * Closing the ad runs the ad-removal prompt check. Ads are created and shown on the main thread.
 */
class AdDisplayTask(
    private val adUnitId: String,
    private val activity: MainActivity,
    private val continuation: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val slot = slotFor(adUnitId, activity)
            if (mode == 0) {
                if (!slot.ad.isLoaded) {
                    slot.ad.loadAd()
                }
                return@withContext
            }
            if (slot.ad.isLoaded) {
                slot.ad.show()
            } else {
                slot.showWhenLoaded = true
                slot.ad.loadAd()
            }
        }
    }

    private class Slot(val activity: MainActivity, val ad: InterstitialAd) : SimpleInterstitialListener() {
        var showWhenLoaded = false

        override fun onAdLoaded() {
            Logg.d("[AD(x)]", "onInterstitialLoaded")
            // The flag is cleared before show(), so a later load does not show the ad again.
            if (showWhenLoaded) {
                showWhenLoaded = false
                ad.show()
            }
        }

        override fun onAdError(i: Int) {
            Logg.d("[AD(x)]", "onInterstitialError : $i")
            showWhenLoaded = false
        }

        override fun onAdClosed() {
            AdRemovePromptCoroutine(activity).check()
        }
    }

    companion object {
        private val slots = HashMap<String, Slot>()

        private fun slotFor(adUnitId: String, activity: MainActivity): Slot {
            val held = slots[adUnitId]
            if (held != null && held.activity === activity) {
                return held
            }
            val ad = InterstitialAd(activity, adUnitId)
            val slot = Slot(activity, ad)
            ad.setInterstitialListener(slot)
            slots[adUnitId] = slot
            return slot
        }
    }
}
