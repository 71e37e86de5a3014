/*
 * Runs on the main thread to load or show one interstitial unit for MainActivity, reusing the ad
 * object kept for each unit in a shared map. Mode 0 starts a load only when the ad is not loaded
 * yet. Any other mode shows a loaded ad or starts a load, and for the default slot it also leaves
 * the ad and a show-on-load flag on the activity.
 */
package unnamed

import com.quaranex.meeff.activity.MainActivity
import com.talralin.ads.InterstitialAd
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MainActivity's interstitial slots (requestAdUnlessBlocked, showAdUnlessBlocked). Mode 0 loads the
 * unit's ad and keeps it; mode 1 shows the kept ad, or loads it. Each unit's ad reports to
 * InterstitialAdHandler of the unit's kind: kinds 1-7 are the units whose next ad it loads after a
 * close; any other unit is kind 0, the default slot, which is shown once loaded when it was asked
 * to show before (MainActivity.showDefaultInterstitialOnLoad) and runs the ad-removal prompt check on close.
 * Ads are created and shown on the main thread.
 */
class AdDisplayTask(
    private val adUnitId: String,
    private val activity: MainActivity,
    private val continuation: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // indexOf gives -1 for a unit missing from KIND_UNITS, so kind becomes 0, the default
            // slot. The first listed unit gives index 0 and kind 1, and the last gives kind 7.
            val kind = KIND_UNITS.indexOf(adUnitId) + 1
            val ad = adFor(adUnitId, activity, kind)
            if (mode == 0) {
                if (!ad.isLoaded) {
                    ad.loadAd()
                }
                return@withContext
            }
            if (ad.isLoaded) {
                ad.show()
                return@withContext
            }
            // Only the default slot records the ad on the activity and asks for it to be shown on
            // load. For kinds 1-7, a show request on an unloaded ad just starts the load.
            if (kind == 0) {
                activity.mAdxDefaultInterstitialDialogAd = ad
                activity.showDefaultInterstitialOnLoad = true
            }
            ad.loadAd()
        }
    }

    companion object {
        /** InterstitialAdHandler's units of kinds 1-7, in kind order. */
        private val KIND_UNITS = listOf(
            "61f23ce80dd81d000100006b",
            "670e0450e5f44e1153fc21ab",
            "670e0457a2dad9230f15fb9b",
            "670e0460e5f44e1153fc21ac",
            "670e048da2dad9230f15fb9c",
            "682aee65b97d3faadf063f1d",
            "69770923323a3141fe52a21c",
        )
        /**
         * Keyed by unit id, each entry is tied to the activity that created its ad. The map lives
         * in the companion object, so it outlives any single task.
         */
        private val ads = HashMap<String, Pair<MainActivity, InterstitialAd>>()

        private fun adFor(adUnitId: String, activity: MainActivity, kind: Int): InterstitialAd {
            val held = ads[adUnitId]
            // An ad is reused only for the same activity instance. A different activity gets a
            // fresh ad, listener and revenue listener, which replace the held pair.
            if (held != null && held.first === activity) {
                return held.second
            }
            val ad = InterstitialAd(activity, adUnitId)
            ad.setInterstitialListener(InterstitialAdHandler(activity, kind.toByte()))
            activity.interstitialRevenueListener?.let { ad.setOnPaidEventListener(it) }
            ads[adUnitId] = Pair(activity, ad)
            return ad
        }
    }
}
