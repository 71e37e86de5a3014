/*
 * A bottom sheet offering a chat-restore purchase. Its binding is inflated lazily, and the init
 * block triggers that by setting the content view, logging an analytics view event when
 * fromRestore is set. onCreate wires the back callback and the two buttons. The 50% label and
 * struck-through original price show only when fromRestore is set, and the price becomes 10
 * instead of 20. The ruby balance is read again on show and on every focus change.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class RenewalSaleDialog(
    @JvmField val activity: BaseActivity,
    @JvmField val fromRestore: Boolean,
    @JvmField val listener: ChatRestorePurchaseListener?
) : ExpandedBottomSheetDialog(activity, 6) {

    /**
     * This is declared above the init block, because Kotlin runs initializers in order; the first
     * read of binding, in init, performs the inflation.
     */
    private val bindingLazy: Lazy<Any?> = lazy { inflateBinding() }

    /** The views of dialog_buy_chat_restore (DispatchingFunction's kind 1). */
    private fun inflateBinding(): BuyChatRestoreBinding {
        val view = layoutInflater.inflate(R.layout.dialog_buy_chat_restore, null, false)
        // missingId always holds the id being checked, so the error names the first missing view.
        // The checks run in order: back, description, discount, ruby, next, original and price.
        var missingId = R.id.back_textview
        val back = ViewFinder.findChildView(R.id.back_textview, view) as TextView?
        if (back != null) {
            missingId = R.id.description_textview
            // The description view must exist, but it is not passed to the binding.
            if (ViewFinder.findChildView(R.id.description_textview, view) as TextView? != null) {
                missingId = R.id.discount_half_textview
                val discountHalf = ViewFinder.findChildView(R.id.discount_half_textview, view) as TextView?
                if (discountHalf != null) {
                    missingId = R.id.my_ruby_textview
                    val myRuby = ViewFinder.findChildView(R.id.my_ruby_textview, view) as TextView?
                    if (myRuby != null) {
                        missingId = R.id.next_textview
                        val next = ViewFinder.findChildView(R.id.next_textview, view) as TextView?
                        if (next != null) {
                            missingId = R.id.original_textview
                            val original = ViewFinder.findChildView(R.id.original_textview, view) as TextView?
                            if (original != null) {
                                missingId = R.id.price_textview
                                val price = ViewFinder.findChildView(R.id.price_textview, view) as TextView?
                                if (price != null) {
                                    return BuyChatRestoreBinding(view as FrameLayout, back, discountHalf, myRuby, next, original, price)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the finds returns null.
        ErrorReporter3.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        throw NullPointerException()
    }

    /**
     * Every read returns the single lazily built instance.
     */
    val binding: BuyChatRestoreBinding
        get() = bindingLazy.value as BuyChatRestoreBinding

    init {
        setContentView(binding.root)
        if (fromRestore) {
            StringHelper.logAnalyticsEvent(activity, "shop_restore_chatroom_sale50_view")
        }
    }

    /**
     * Formats the current user's ruby count into the string resource and renders it as HTML; on
     * any exception the trace is printed and the old text stays.
     */
    fun updatePriceText() {
        try {
            val me = GlobalApplication.instance.dataHandler.me
            binding.rubyText.setText(Html.fromHtml(
                java.lang.String.format(activity.getString(R.string.ids_renewal_01121), me.ruby),
                0
            ))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back callback is registered against this dialog's lifecycle, so it applies only
        // while the dialog is alive.
        onBackPressedDispatcher.addCallback(this, SaleLeaveBackCallback(this, activity, fromRestore))

        // A single listener class handles both buttons; code 0 is given to close and code 1 to
        // buy.
        binding.closeButton.setOnClickListener(SaleDialogClickListener(this, 0))
        binding.buyButton.setOnClickListener(SaleDialogClickListener(this, 1))

        with(binding.discountText) {
            // Discount and original price show only when opened from restore.
            visibility = if (fromRestore) View.VISIBLE else View.GONE
            text = "50%"
        }

        with(binding.originalPriceText) {
            visibility = if (fromRestore) View.VISIBLE else View.GONE
            // The original price is always formatted with 20 and shown with a strike-through.
            text = java.lang.String.format(activity.getString(R.string.ids_renewal_00218), 20)
            // strike-through
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Passes 10 when opened from restore, which matches the 50% label against the original 20,
        // and passes 20 otherwise.
        ReportHelper.setFormattedText(
            arrayOf<Any>(if (fromRestore) 10 else 20),
            1,
            activity.getString(R.string.ids_renewal_00218),
            binding.priceText
        )
    }

    /**
     * Runs on both gaining and losing focus, so the balance is read again each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updatePriceText()
    }

    override fun show() {
        super.show()
        updatePriceText()
    }
}
