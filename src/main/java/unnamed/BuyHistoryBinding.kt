/*
 * Defines three bindings that share one lookup style: a local requireView calls ErrorHelper.fail
 * with the missing id's name and then throws a NullPointerException if fail returns.
 * PurchaseOptionBinding binds one option row. BuyHistoryBinding binds the whole dialog and builds
 * three rows from its item layouts. SpecialLikeDialogBinding calls BuyHistoryBinding.bind and
 * copies its fields, so the special-like layout must carry the same ids.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.kr.R

/** One option row of the ruby purchase dialogs (explore history, special like): their first, second and third item layouts. */
class PurchaseOptionBinding(
    val layout: LinearLayout,
    val titleText: TextView,
    val icon: ImageView,
    val badgeText: TextView,
    val subText: TextView,
    val originalPriceText: TextView,
    val priceText: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): PurchaseOptionBinding {
            // The run block ends in a throw, so requireView either returns a view or throws and
            // never returns null.
            fun requireView(id: Int): View = ViewFinder.findChildViewById(id, view) ?: run {
                ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
                throw NullPointerException()
            }
            // Ids and fields differ: hidden_textview becomes badgeText, percent_textview becomes
            // subText and description_textview becomes priceText. The root must be a LinearLayout
            // for the cast to pass.
            return PurchaseOptionBinding(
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
    val oneDayOption: PurchaseOptionBinding,
    val myRubyText: TextView,
    val nextText: TextView,
    val threeDayOption: PurchaseOptionBinding,
    val sevenDayOption: PurchaseOptionBinding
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
            // Arguments run left to right: back, first row, ruby, next, second row, third row. The
            // first missing id in that order is the one reported. A row missing an inner view
            // fails inside PurchaseOptionBinding.bind.
            return BuyHistoryBinding(
                view as FrameLayout,
                requireView(R.id.back_textview) as TextView,
                PurchaseOptionBinding.bind(requireView(R.id.first_item_layout)),
                requireView(R.id.my_ruby_textview) as TextView,
                requireView(R.id.next_textview) as TextView,
                PurchaseOptionBinding.bind(requireView(R.id.second_item_layout)),
                PurchaseOptionBinding.bind(requireView(R.id.third_item_layout))
            )
        }
    }
}

/** The views of the special-like purchase dialog (dialog_buy_special_like). */
class SpecialLikeDialogBinding(
    val root: FrameLayout,
    val closeView: TextView,
    val firstItem: PurchaseOptionBinding,
    val myRuby: TextView,
    val nextView: TextView,
    val secondItem: PurchaseOptionBinding,
    val thirdItem: PurchaseOptionBinding
) {
    companion object {
        @JvmStatic
        fun bind(view: View): SpecialLikeDialogBinding {
            // Reuses the history binding's lookups unchanged. The one-day, three-day and seven-day
            // rows become firstItem, secondItem and thirdItem, and back and next become closeView
            // and nextView.
            val history = BuyHistoryBinding.bind(view)
            return SpecialLikeDialogBinding(
                history.root, history.backText, history.oneDayOption, history.myRubyText,
                history.nextText, history.threeDayOption, history.sevenDayOption
            )
        }
    }
}
