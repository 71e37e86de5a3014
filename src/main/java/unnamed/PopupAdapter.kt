/*
 * Shows popups in a RecyclerView list that loops endlessly when it holds two or more items. In
 * that case getItemCount reports Integer.MAX_VALUE, and getItem maps any adapter position back
 * onto the real list with a modulo. View typing, binding and clicks therefore all see the wrapped
 * item. Each popup gets one of two view holders, chosen by its subtype.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.base.ui.view.AOButtonView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import com.quaranex.meeff.kr.R

/**
 * The unchecked cast lets the shared popup diff callback serve as an ItemCallback for AOPopup.
 */
@Suppress("UNCHECKED_CAST")
class PopupAdapter(val clickListener: (Int, AOPopup) -> Unit) :
    ListAdapter<AOPopup, RecyclerView.ViewHolder>(OfferwallDiffCallback.POPUP as DiffUtil.ItemCallback<AOPopup>) {

    /** Ad popups and image popups each get their layout; a tap on either reports its popup. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == 0) PopupAdViewHolder(inflater.inflate(R.layout.ao_item_popup_ad, parent, false))
        else PopupImageViewHolder(inflater.inflate(R.layout.ao_item_popup_image, parent, false))
        holder.itemView.setOnClickListener {
            // The position is NO_POSITION while the holder is not bound to an adapter position, so
            // such taps are dropped. The listener receives the raw, unwrapped position: in a list
            // of 3, a tap at position 7 passes 7 together with popup 1.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) clickListener(position, getItem(position))
        }
        return holder
    }

    override fun getItemCount(): Int {
        // With zero or one item the normal count is used, so a single popup does not loop.
        if (this.currentList.size > 1) {
            return Integer.MAX_VALUE
        }
        return super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AOPopup.Ad -> {
                0
            }
            is AOPopup.Image -> {
                1
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun getItem(position: Int): AOPopup {
        var mPosition = 0
        // Example: with 3 popups, position 5 maps to 5 % 3 = 2. With a single popup every position
        // maps to 0.
        mPosition = if (this.currentList.size > 1) {
             position % currentList.size
        }else{
             0
        }

        return super.getItem(mPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is PopupAdViewHolder -> {
                val ad = item as AOPopup.Ad
                val binding = holder.binding
                AOImageLoader.downloadFileAsync(ad.thumbImage, binding.thumbImageView as AppCompatImageView)
                (binding.titleView as AOTextView).setText(ad.title)
                val subtitleView = binding.subtitleView as AOTextView
                // Ad popups must carry a subtitle, because the !! throws on null. Marked parts of
                // the subtitle are highlighted in the primary-variant color.
                val subtitle = ad.subtitle!!
                subtitleView.aoApplyMarkHighlight(subtitle, subtitleView.context.getColor(R.color.colorVellezoPrimaryVariant))
                (binding.buttonView as AOButtonView).setText(ad.buttonText)
            }
            is PopupImageViewHolder -> {
                val image = item as AOPopup.Image
                AOImageLoader.downloadFileAsync(image.popupImage, holder.binding.imageView as AppCompatImageView)
            }
            else -> {
            }
        }

    }

}
