package unnamed

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.talralin.ads.nativeads.AdxNativeAdFactory

/**
 * The native ad page of the FaceTalk profile pager (FaceTalkProfileAdapter): the ad view goes into the
 * binding's ad container once the ad arrives; the listener is kept so it is registered only once.
 */
class FaceTalkNativeAdViewHolder(
    @JvmField val adapter: FaceTalkProfileAdapter,
    @JvmField val binding: FaceTalkNativeAdBinding,
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField
    var listener: AdxNativeAdFactory.NativeAdListener? = null

    val adContainer: FrameLayout
        get() = binding.adContainer
}
