/*
 * A bottom sheet offering three special-like quotas at fixed ruby prices. onCreate fills the three
 * item rows, preselects the second, wires every button to SpecialLikeClickListener and logs a
 * popup-view event. No purchase happens in this class: SpecialLikeClickListener checks the balance
 * and hands the item id to onComplete, which the opener sets. updateRubyText refreshes the balance
 * line on show, on focus changes and after each pick.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

/**
 * The special-like purchase dialog (RubyPurchaseDialog's type 2, dialog_buy_special_like): one, five
 * or ten special likes for 10, 40 or 70 rubies. The buttons are SpecialLikeClickListener's; the
 * picked quota is handed to onComplete (item id, option), which buys it for the opener.
 */
class SpecialLikePurchaseDialog(val activity: BaseActivity) : ExpandedBottomSheetDialog(activity, 6) {
    val binding: SpecialLikeDialogBinding = SpecialLikeDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_buy_special_like, null, false))

    /** Buys the picked quota: the item id and its option. */
    @JvmField
    var onComplete: ((String, String?) -> Unit)? = null

    init {
        // binding is inflated with a null parent in its initializer, which runs before this block.
        // The content view therefore exists from construction, and the views can be read before
        // onCreate.
        setContentView(binding.root)
    }

    /**
     * Row text and listeners are set here, when the dialog is first created. The counts and prices
     * written here must match the table in SpecialLikeClickListener, which decides what is
     * actually bought.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back press is routed to a handler instead of the default dismissal, so the
        // dialog's own close logic runs (BackPressedHandler's kind 19: it closes).
        onBackPressedDispatcher.addCallback(this) { dismiss() }
        val b = binding
        (b.closeView as TextView).setOnClickListener(SpecialLikeClickListener(this, 0))
        (b.nextView as TextView).setOnClickListener(SpecialLikeClickListener(this, 1))
        // First row: one special like for 10 rubies, with the icon, badge, discount label and
        // struck price hidden.
        val firstItem = b.firstItem
        val context = activity
        (firstItem.titleText as TextView).text =
            context.getString(R.string.ids_renewal_01900)
        (firstItem.icon as ImageView).visibility = View.GONE
        (firstItem.badgeText as TextView).visibility = View.GONE
        (firstItem.subText as TextView).visibility = View.GONE
        (firstItem.originalPriceText as TextView).visibility = View.GONE
        val firstPriceText = firstItem.priceText as TextView
        val firstPriceFormat = context.getString(R.string.ids_renewal_00218)
        // Both arrays hold 10: firstPriceArgs formats the first item's price,
        // thirdTitleArgs fills the third item's title, which therefore shows a count of
        // 10.
        val thirdTitleArgs = arrayOfNulls<Any>(1)
        val firstPriceArgs = arrayOfNulls<Any>(1)
        firstPriceArgs[0] = 10
        thirdTitleArgs[0] = 10
        ReportHelper.setFormattedText(firstPriceArgs, 1, firstPriceFormat, firstPriceText)
        val firstItemLayout: View = firstItem.layout
        // The second item is the only one activated at start, so it is the preselected
        // option.
        firstItemLayout.isActivated = false
        // A tap sends kind 2, which activates this row, deactivates the other two and refreshes
        // the balance.
        firstItemLayout.setOnClickListener(SpecialLikeClickListener(this, 2))

        // Second row: five likes for 40 rubies, with the icon, a discount label and a struck
        // original price shown.
        val secondItem = b.secondItem
        (secondItem.titleText as TextView).text =
            context.getString(R.string.ids_renewal_01901, 5)
        (secondItem.icon as ImageView).visibility = View.VISIBLE
        (secondItem.badgeText as TextView).visibility = View.GONE
        val secondSubText = secondItem.subText as TextView
        secondSubText.visibility = View.VISIBLE
        // The discount label is fixed text: 50 reduced to 40 is 20% off.
        secondSubText.text = "20%"
        val secondOriginalPrice = secondItem.originalPriceText as TextView
        secondOriginalPrice.visibility = View.VISIBLE
        // 50 is five likes at the first row's 10 each, the baseline that the struck price shows.
        secondOriginalPrice.text = String.format(
            context.getString(R.string.ids_renewal_00218),
            50
        )
        // Strike-through marks the original price; the OR keeps any paint flags already
        // set.
        secondOriginalPrice.paintFlags =
            secondOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val secondPriceText = secondItem.priceText as TextView
        val secondPriceFormat = context.getString(R.string.ids_renewal_00218)
        ReportHelper.setFormattedText(arrayOf<Any>(40), 1, secondPriceFormat, secondPriceText)
        val secondItemLayout: View = secondItem.layout
        secondItemLayout.isActivated = true
        // Kind 3 selects this row.
        secondItemLayout.setOnClickListener(SpecialLikeClickListener(this, 3))

        // Third row: ten likes for 70 rubies, laid out like the second row.
        val thirdItem = b.thirdItem
        (thirdItem.titleText as TextView).text =
            context.getString(R.string.ids_renewal_01901, *thirdTitleArgs)
        (thirdItem.icon as ImageView).visibility = View.GONE
        (thirdItem.badgeText as TextView).visibility = View.GONE
        val thirdSubText = thirdItem.subText as TextView
        thirdSubText.visibility = View.VISIBLE
        // Fixed label matching the prices shown: 100 reduced to 70 is 30% off.
        thirdSubText.text = "30%"
        val thirdOriginalPrice = thirdItem.originalPriceText as TextView
        thirdOriginalPrice.visibility = View.VISIBLE
        // 100 is ten likes at 10 each, so choosing this row saves 30 rubies.
        thirdOriginalPrice.text = String.format(
            context.getString(R.string.ids_renewal_00218),
            100
        )
        thirdOriginalPrice.paintFlags =
            thirdOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val thirdPriceText = thirdItem.priceText as TextView
        val thirdPriceFormat = context.getString(R.string.ids_renewal_00218)
        ReportHelper.setFormattedText(arrayOf<Any>(70), 1, thirdPriceFormat, thirdPriceText)
        val thirdItemLayout: View = thirdItem.layout
        thirdItemLayout.isActivated = false
        // Kind 4 selects this row. SpecialLikeClickListener also buys this option when no row is
        // activated.
        thirdItemLayout.setOnClickListener(SpecialLikeClickListener(this, 4))
        // Logged once per onCreate, so each creation of this dialog counts as one view of
        // the popup.
        context.logAnalyticsEvent(Bundle(), "special_like_purchase_popup_view")
    }

    /** The balance under the options; any failure, such as no current user, leaves the old text. */
    fun updateRubyText() {
        // Runs on show, on each focus change and after every pick, and reads dataHandler.me afresh
        // each time. A balance that changes while the dialog is open therefore appears on the next
        // call.
        try {
            val myUser: User = GlobalApplication.instance.dataHandler.me
            val format = activity.getString(R.string.ids_renewal_01121)
            // The format string is rendered as HTML, so it may carry markup around the number;
            // flag 0 is the legacy HTML parsing mode.
            val text = String.format(format, myUser.ruby)
            binding.myRuby.text = Html.fromHtml(text, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus returns when a window over the dialog closes, such as RubyShortageDialog. The
        // balance is then re-read after any ruby purchase made there.
        updateRubyText()
    }

    /** The balance is filled after super.show so the views are on screen. */
    override fun show() {
        super.show()
        updateRubyText()
    }
}
