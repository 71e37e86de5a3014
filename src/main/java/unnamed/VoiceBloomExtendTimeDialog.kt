/*
 * Shows three extend-time plans as selectable rows and keeps exactly one row activated. On
 * confirm, it either reports the chosen plan to the listener or, if the ruby balance is too low,
 * opens a top-up prompt that starts a Play Billing flow. The balance line is refreshed on show, on
 * every row tap and whenever the window regains focus. The plan is identified only by which row is
 * activated, so the row order in onCreate and the checks in handleExtendTimePurchase must stay
 * aligned.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import com.android.billingclient.api.BillingFlowParams
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

/**
 * The Voice Bloom extend-time dialog (RubyPurchaseDialog's type 3, dialog_buy_voice_bloom_extend_time):
 * 5, 10 or 25 more minutes for 10, 20 or 30 rubies. The dialog stays usable with a null listener,
 * but choices are then not reported.
 */
class VoiceBloomExtendTimeDialog(val activity: BaseActivity, val listener: ExtendTimeListener?) : ExpandedBottomSheetDialog(activity, 2) {
    /**
     * Inflated with no parent and then set as the whole content view in init.
     */
    val binding: BuyHistoryBinding = BuyHistoryBinding.bind(layoutInflater.inflate(R.layout.dialog_buy_voice_bloom_extend_time, null, false))

    init {
        setContentView(binding.root)
        // Cancelling is handled like the back button so the listener learns the dialog was closed.
        setOnCancelListener { handleExtendTimePurchase(true) }
        // Back takes the same path as cancel, so dismissing by either route reports a null
        // selection.
        binding.backText.setOnClickListener { handleExtendTimePurchase(true) }
        binding.nextText.setOnClickListener { handleExtendTimePurchase(false) }
    }

    // Extend time options priced 10, 20 and 30; handleExtendTimePurchase charges the same amounts,
    // so changing one set requires changing the other.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows, in order, are the ones handleExtendTimePurchase tests in the same order.
        val options = arrayOf(binding.oneDayOption, binding.threeDayOption, binding.sevenDayOption)
        val titles = intArrayOf(R.string.ids_renewal_01134, R.string.ids_renewal_01135, R.string.ids_renewal_01136)
        val priceFormat = activity.getString(R.string.ids_renewal_00218)
        options.forEachIndexed { index, option ->
            option.titleText.setText(titles[index])
            // Only the middle row shows its icon.
            option.icon.visibility = if (index == 1) View.VISIBLE else View.GONE
            option.badgeText.visibility = View.GONE
            if (index == 2) {
                // Unlike the first two items, the third keeps its original price and discount
                // text visible: 50 reduced to 30 is 40% off.
                option.originalPriceText.text = String.format(priceFormat, 50)
                option.originalPriceText.paintFlags = option.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                option.subText.text = "40%"
            } else {
                option.originalPriceText.visibility = View.GONE
                option.subText.visibility = View.GONE
            }
            // The price shown is (index + 1) * 10: index 0 gives 10, index 1 gives 20 and index 2
            // gives 30.
            ReportHelper.setFormattedText(arrayOf<Any>((index + 1) * 10), 1, priceFormat, option.priceText)
            // The first option is preselected; handleExtendTimePurchase reads these activated
            // flags to pick the plan.
            option.layout.isActivated = index == 0
            option.layout.setOnClickListener {
                // Identity comparison activates only the tapped row, so exactly one row stays
                // selected.
                options.forEach { it.layout.isActivated = it === option }
                updateRubyText()
            }
        }
    }

    /**
     * cancel true closes the dialog and reports a null selection. Otherwise the activated item
     * decides the plan: first gives type "5" for 10 rubies, second "10" for 20, and any other
     * state "25" for 30.
     */
    fun handleExtendTimePurchase(cancel: Boolean) {
        if (cancel) {
            dismiss()
            listener?.onItemSelected(null, null)
            return
        }
        // The user is read at press time, so the check uses the current balance rather than the
        // one shown when the dialog opened.
        val user: User = GlobalApplication.instance.dataHandler.me
        // For example, with the second row activated this yields "10" and 20; if no row is
        // activated, the else branch picks the third plan.
        val (purchaseType, needRuby) = when {
            binding.oneDayOption.layout.isActivated -> "5" to 10
            binding.threeDayOption.layout.isActivated -> "10" to 20
            else -> "25" to 30
        }
        // A balance below the cost keeps the dialog open and offers rubies; an equal balance is
        // enough. With a null listener nothing happens here and the dialog stays open.
        if (needRuby > user.ruby) {
            // The prompt needs the listener's fragment for its host activity and strings; without
            // a fragment the press does nothing.
            val fragment = listener?.fragment ?: return
            val host = fragment.activity as BaseActivity
            // The callback receives product details and builds a billing flow with that single
            // product.
            ConfirmDialog3(host, false, fragment.getString(R.string.ids_voice_bloom_00075), "call") { details ->
                val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
                ).build()
                // If the billing client is null, no flow is launched and the prompt simply closes.
                GlobalApplication.instance.billingClient?.launchBillingFlow(host, params)
            }.show()
        } else {
            dismiss()
            // Only the item id and plan type are reported; the purchase itself is left to the
            // listener.
            listener?.onItemSelected("item_voicebloom_extend", purchaseType)
        }
    }

    /** The balance; failures are logged and leave the previous text. */
    fun updateRubyText() {
        try {
            val myUser: User = GlobalApplication.instance.dataHandler.me
            val text = String.format(activity.getString(R.string.ids_renewal_01121), myUser.ruby)
            // Flag 0 is the legacy HTML mode, so markup in the formatted string is rendered.
            binding.myRubyText.text = Html.fromHtml(text, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Regaining focus, for example after the billing flow closes, rereads the balance, which may
     * have changed.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateRubyText()
    }

    override fun show() {
        super.show()
        updateRubyText()
    }
}
