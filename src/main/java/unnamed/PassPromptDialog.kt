/*
 * Bottom-sheet prompt offering a one-time pass. It shows the pass price in a formatted message and
 * logs a view event on each show. Tapping subscribe passes the amount and product details to a
 * caller-set callback and then closes the sheet.
 */
package unnamed

import android.os.Bundle
import androidx.core.view.updatePadding
import com.android.billingclient.api.ProductDetails
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

internal class PassPromptDialog(
    private val activity: BaseActivity,
    private val amount: Int,
) : ExpandedBottomSheetDialog(activity, 6) {

    private val binding by lazy {
        PassPromptBinding.inflate(activity.layoutInflater).also {
            // Adds GestureOverlayAnchor's bottom inset to the existing padding so content sits
            // above it.
            it.root.updatePadding(bottom = it.root.paddingBottom + GestureOverlayAnchor.getBottomInset(activity))
            // Grows the minimum height by 1500 on top of the layout's own value.
            it.root.minimumHeight += 1500
        }
    }

    private val productDetails: ProductDetails? by lazy {
        // The pass the promotion offers: 1 is the 1-hour pass, any other amount the 24-hour pass.
        GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(if (amount == 1) "com.quaranex.meeff.kr.1hpass" else "com.quaranex.meeff.kr.24hpass")
    }

    /**
     * Invoked before the dismiss, with this dialog, the amount and the loaded product details.
     */
    var callback: ((PassPromptDialog, Int, ProductDetails) -> Unit)? = null

    init {
        // Reading binding here inflates the layout during construction, before onCreate runs.
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The format string receives the amount first and the price second.
        val message = activity.getString(R.string.ids_renewal_01641)
        val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
        binding.message.text = String.format(message, amount, price)

        binding.close.setOnClickListener {
            this.dismiss()
        }
        binding.subscribe.setOnClickListener {
            // Throws if product details could not be loaded; the caller opens the pass purchase.
            callback?.invoke(this, amount, productDetails!!)
            this.dismiss()
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so every show, not only the first, logs the event.
        activity.logAnalyticsEvent(Bundle(), "pass_prompt_view")
    }
}
