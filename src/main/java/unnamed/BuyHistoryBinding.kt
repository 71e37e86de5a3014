package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.kr.R

/** One period option of the explore-history purchase dialog (its first, second and third item layouts). */
class HistoryOptionBinding(
    val layout: LinearLayout,
    val titleText: TextView,
    val icon: ImageView,
    val countText: TextView,
    val percentText: TextView,
    val originalPriceText: TextView,
    val priceText: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): HistoryOptionBinding {
            fun requireView(id: Int): View = ViewFinder.findChildViewById(id, view) ?: run {
                ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                throw NullPointerException()
            }
            return HistoryOptionBinding(
                view as LinearLayout,
                requireView(R.id.title_textview) as TextView,
                requireView(R.id.icon_imageview) as ImageView,
                requireView(R.id.hidden_textview) as TextView,
                requireView(R.id.percent_textview) as TextView,
                requireView(R.id.origin_price_textview) as TextView,
                requireView(R.id.description_textview) as TextView
            )
        }
    }
}

/** The views of the explore-history purchase dialog (dialog_buy_history). */
class BuyHistoryBinding(
    val root: FrameLayout,
    val backText: TextView,
    val oneDayOption: HistoryOptionBinding,
    val myRubyText: TextView,
    val nextText: TextView,
    val threeDayOption: HistoryOptionBinding,
    val sevenDayOption: HistoryOptionBinding
) {
    companion object {
        @JvmStatic
        fun bind(view: View): BuyHistoryBinding {
            fun requireView(id: Int): View = ViewFinder.findChildViewById(id, view) ?: run {
                ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                throw NullPointerException()
            }
            // Only checked for presence; the description is not kept.
            requireView(R.id.discription_textview)
            return BuyHistoryBinding(
                view as FrameLayout,
                requireView(R.id.back_textview) as TextView,
                HistoryOptionBinding.bind(requireView(R.id.first_item_layout)),
                requireView(R.id.my_ruby_textview) as TextView,
                requireView(R.id.next_textview) as TextView,
                HistoryOptionBinding.bind(requireView(R.id.second_item_layout)),
                HistoryOptionBinding.bind(requireView(R.id.third_item_layout))
            )
        }
    }
}
