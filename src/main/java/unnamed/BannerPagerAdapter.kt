/*
 * Shows one image per banner from newList in a pager. The list is replaced as a whole, and every
 * replacement redraws all pages. Each holder gets its click listener once, and the listener looks
 * up the banner at tap time, so it stays correct after rebinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOBanner
import com.quaranex.meeff.kr.R

/** The list's banner pager: one picture per banner; a tap reports the banner and its position. */
class BannerPagerAdapter(private val onBannerClick: (Int, AOBanner) -> Unit) :
    RecyclerView.Adapter<BannerPagerAdapter.BannerViewHolder>() {
    /**
     * notifyDataSetChanged runs on every assignment, even of the same list, because no diffing is
     * done.
     */
    var newList: List<AOBanner>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class BannerViewHolder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val holder = BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ao_banner_item, parent, false) as AppCompatImageView)
        holder.itemView.setOnClickListener {
            // A removed holder reports NO_POSITION (-1), which getOrNull turns into no action.
            val position = holder.bindingAdapterPosition
            val banner = newList?.getOrNull(position) ?: return@setOnClickListener
            onBannerClick(position, banner)
        }
        return holder
    }

    override fun getItemCount(): Int = newList?.size ?: 0

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = newList?.getOrNull(position) ?: return
        // Both banner types show only their image here; this when covers both subtypes with no
        // else branch, so a new subtype will not compile until it is added.
        val imageUrl = when (banner) {
            is AOBanner.Ad -> banner.imageUrl
            is AOBanner.Image -> banner.imageUrl
        }
        AOImageLoader.downloadFileAsync(imageUrl, holder.imageView)
    }
}
