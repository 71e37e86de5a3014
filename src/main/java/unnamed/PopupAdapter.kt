package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.base.ui.view.AOButtonView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import com.quaranex.meeff.kr.R

/**
 * With more than one popup the list behaves as endless, so the pager can wrap around.
 */
class PopupAdapter(val clickListener: OfferwallCallbacks) : BaseListAdapter<AOPopup>(OfferwallDiffCallback.POPUP) {

    override fun getItemCount(): Int {
        // Integer.MAX_VALUE items fake an infinite carousel; positions are folded back in getItem.
        // With zero or one item the real count is used.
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
        // Maps a virtual position to a real one, e.g. position 7 with 3 popups gives index 1. A
        // single popup always maps to index 0.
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
            is ConstraintViewHolder -> {
                // Relies on view types pairing ConstraintViewHolder with Ad and ProgressBarHolder
                // with Image; a mismatch throws ClassCastException.
                val ad = item as AOPopup.Ad
                val binding = holder.binding
                AOImageLoader.downloadFileAsync(ad.thumbImage, binding.thumbImageView as AppCompatImageView)
                (binding.titleView as AOTextView).setText(ad.title)
                val subtitleView = binding.subtitleView as AOTextView
                // A null subtitle throws here.
                val subtitle = ad.subtitle!!
                subtitleView.aoApplyMarkHighlight(subtitle, subtitleView.context.getColor(R.color.colorVellezoPrimaryVariant))
                (binding.buttonView as AOButtonView).setText(ad.buttonText)
            }
            is ProgressBarHolder -> {
                val image = item as AOPopup.Image
                AOImageLoader.downloadFileAsync(image.popupImage, holder.binding.imageView as AppCompatImageView)
            }
            else -> {
            }
        }

    }

}
