/*
 * Bottom sheet offering the undo item. Construction inflates the binding, sets it as content and
 * logs the sale view. onCreate either dismisses when there is no user or wires the buttons and
 * prices. show and focus changes refresh the ruby balance. Both prices use one format string,
 * filled with 5 for the original price and with 2 or 5 for the current one.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

/**
 * SaleDiscountDialog's variant 0, the undo offer (dialog_buy_explore_undo): the undo item for 5
 * rubies, or 2 with the 50% sale. Its close and purchase buttons are UndoClickListener's kinds 0
 * and 1; the purchase goes to [listener]. Back closes it as it closes any dialog (the merged back
 * callback's kind it named belongs to another screen).
 */
class UndoSaleDialog(
    @JvmField val activity: BaseActivity,
    @JvmField val user: User?,
    @JvmField val isDiscounted: Boolean,
    @JvmField val listener: PurchaseOption?
) : ExpandedBottomSheetDialog(activity, 6) {
    /**
     * Created on first access, which is the setContentView call in init, so it exists before
     * onCreate reads it.
     */
    val binding: BuyExploreUndoBinding by lazy { BuyExploreUndoBinding.inflate(this.layoutInflater, null, false) }

    init {
        setContentView(binding.root)
        // The sale view event is sent only for the discounted offer.
        if (isDiscounted) {
            // Logged when the object is built, before show and whether or not user is null.
            StringHelper.logAnalyticsEvent(activity, "shop_undo_sale50_view")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a user the undo dialog closes at once and no listeners are bound.
        if (user == null) {
            // Dismissed from within onCreate, so the sheet closes during its first creation.
            dismiss()
        } else {
            binding.closeView.setOnClickListener(UndoClickListener(this, 0.toByte()))
            binding.purchaseView.setOnClickListener(UndoClickListener(this, 1.toByte()))
            val undoDiscountTextview: TextView = binding.discountTextView
            undoDiscountTextview.visibility = if (isDiscounted) View.VISIBLE else View.GONE
            // With the discount, price shown is 2 against the struck-through 5, matching
            // the 50% label.
            undoDiscountTextview.text = "50%"
            val beforeFiftyPriceTextview: TextView = binding.originalPriceTextView
            beforeFiftyPriceTextview.visibility = if (isDiscounted) View.VISIBLE else View.GONE
            // Always formatted with 5; when there is no discount the view is hidden instead.
            beforeFiftyPriceTextview.text = String.format(activity.getString(R.string.ids_renewal_00218), 5)
            // OR keeps the existing paint flags and only adds strike-through.
            beforeFiftyPriceTextview.paintFlags = beforeFiftyPriceTextview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // isDiscounted true gives 2 and false gives 5, both through ids_renewal_00218.
            binding.priceTextView.text = String.format(activity.getString(R.string.ids_renewal_00218), if (isDiscounted) 2 else 5)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Ruby is refreshed on focus so the balance shows changes made elsewhere, such as
        // after a purchase.
        updateRubyText()
    }

    /**
     * Reads me.ruby from the application's data handler and renders the formatted string as HTML.
     * Flag 0 is FROM_HTML_MODE_LEGACY.
     */
    fun updateRubyText() {
        // Any failure reading the balance or formatting is logged and leaves the old text.
        try {
            val me = GlobalApplication.instance.dataHandler.me
            val text = String.format(activity.getString(R.string.ids_renewal_01121), me.ruby)
            binding.rubyTextView.text = Html.fromHtml(text, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        super.show()
        // Also refreshed on show, since focus may change before the content is current.
        updateRubyText()
    }
}
