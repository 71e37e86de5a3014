package unnamed

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.util.ADxUtil
import com.quaranex.meeff.util.Logg
import com.talralin.ads.nativeads.AdxNativeAdFactory
import com.talralin.ads.nativeads.NativeAd

/**
 * The native ad row of the lounge's received-likes list (LoungeAdapter's view type 6, which
 * LoungeRefreshTask puts in only for users whose ads are not blocked). Its first bind registers
 * for the unit's ads; every bind asks ADx, once started, to load one. The first ad that arrives
 * goes into the empty container, with its paid events reported (NativeAdRevenueListener).
 */
class NativeAdViewHolder(
    @JvmField val adapter: RecyclerView.Adapter<*>,
    @JvmField val binding: LoungeNativeAdBinding,
) : BaseViewHolder(binding.root) {

    private var listener: AdxNativeAdFactory.NativeAdListener? = null

    override fun onBindViewHolder(position: Int) {
        val activity = itemView.context as Activity
        if (listener == null) {
            val adListener = object : AdxNativeAdFactory.NativeAdListener {
                override fun onSuccess(adUnitId: String, nativeAd: NativeAd) {
                    // The factory reports every unit's results to every listener.
                    if (AD_UNIT_ID != adUnitId) {
                        return
                    }
                    Logg.d("[AD(x)]", "onSuccess : $adUnitId")
                    AdxNativeAdFactory.removeListener(this)
                    val container = binding.nativeAdContainer
                    if (container.childCount == 0) {
                        nativeAd.setOnPaidEventListener(NativeAdRevenueListener(activity))
                        AdxNativeAdFactory.getNativeAdView(activity, adUnitId, null, null)?.let { container.addView(it) }
                    }
                }

                override fun onFailure(adUnitId: String) {
                    Logg.d("[AD(x)]", "onFailure : $adUnitId")
                }
            }
            listener = adListener
            AdxNativeAdFactory.addListener(adListener)
        }
        ADxUtil.requestADxInit(activity, AD_UNIT_ID) { AdxNativeAdFactory.loadAd(AD_UNIT_ID) }
    }

    companion object {
        const val AD_UNIT_ID = "YOUR_LOUNGE_NATIVE_AD_UNIT_ID"
    }
}
