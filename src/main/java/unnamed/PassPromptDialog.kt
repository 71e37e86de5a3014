package unnamed

import android.os.Bundle
import androidx.core.view.updatePadding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesResult
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

internal class PassPromptDialog(
    private val activity: BaseActivity,
    private val amount: Int,
) : ExpandedBottomSheetDialog(activity, 6) {

    private val binding by lazy {
        PassPromptBinding.inflate(activity.layoutInflater).also {
            it.root.updatePadding(bottom = it.root.paddingBottom + GestureOverlayAnchor.getBottomInset(activity))
            // Raises the minimum height by 1500 pixels on top of the layout value.
            it.root.minimumHeight += 1500
        }
    }

    private val productDetails: ProductDetails? by lazy {
        activity.authManager.getProductDetails(SubscriptionWeek.PRODUCT_ID)
    }

    var callback: ((BaseActivity?, BillingResult?, PurchasesResult?) -> Unit)? = null

    init {
        // Set in init so the view exists before onCreate binds text and listeners.
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = activity.getString(R.string.ids_renewal_01641)
        // If the product details or one-time offer are missing, price is null and formatted as
        // "null".
        val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
        binding.message.text = String.format(message, amount, price)

        binding.close.setOnClickListener {
            this.dismiss()
        }
        binding.subscribe.setOnClickListener {
            // Throws if product details could not be loaded; the dialog dismisses right after
            // launching, before the result arrives.
            activity.billingHelper.launchBillingFlow(activity, productDetails!!) { r1, r2 ->
                if (r1 != null && r1.responseCode != BillingClient.BillingResponseCode.USER_CANCELED || r2?.purchasesList.isNullOrEmpty()) {
                    callback?.invoke(activity, r1, null)
                } else {
                    callback?.invoke(null, null, r2)
                }
            }
            this.dismiss()
        }
    }

    override fun show() {
        super.show()
        // Logged after super.show() so the event fires only once the dialog is shown.
        activity.logEvent("pass_prompt_view")
    }
}
