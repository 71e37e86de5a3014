/*
 * A bottom sheet that sells an hour pass, with one layout for users who already hold the pass and
 * another for everyone else, and prices taken from a cached subscription product. The layout is
 * attached in init, and onCreate fills every view once and starts loading the offer list in
 * lifecycleScope. That job is kept so dismiss can cancel it. Regaining window focus re-checks the
 * user and switches to the pass-holder layout, and show logs a view event. Each button gets its
 * own HourPassClickListener with a distinct integer code from 0 to 3.
 */
package unnamed

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.HourPassOffers.setupOfferList

class HourPassDialog(
    val activity: BaseActivity,
    private val isLimited: Boolean,
    private val productDetails: ProductDetails
) : ExpandedBottomSheetDialog(activity, 6) {

    private val binding by lazy { HourPassBinding.inflate(layoutInflater) }

    /**
     * Read from the cache once, on first use. When it is null, priceView gets null text and
     * discountedPriceView is left untouched.
     */
    private val subscriptionProduct: ProductDetails? by lazy { SubscriptionProductCache.productDetails }

    private val isHourPassUser
        get() = GlobalApplication.getCurrentUser().isHourPassUser()

    /**
     * The remote-config number is truncated to an Int and compared with 70, so 70.4 also counts as
     * discounted.
     */
    val isDiscounted
        get() = activity.remoteConfig.getNumber("promotion_new_user_subs_discount_rate").toInt() == 70

    var onPurchase: ((String) -> Unit)? = null
    var onDismiss: ((Any?) -> Unit)? = null

    private var offerJob: Job? = null

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the first pricing phase of the first subscription offer is used.
        val product: PricingPhase? = subscriptionProduct
            ?.subscriptionOfferDetails
            ?.get(0)
            ?.pricingPhases
            ?.pricingPhaseList
            ?.get(0)

        // Read once so every view in this pass agrees on user status and discount.
        val isUser = isHourPassUser
        val isDiscount = isDiscounted

        binding.run {
            closeButton.setOnClickListener(HourPassClickListener(this@HourPassDialog, 0))

            // The title is formatted with 1 when the pass is limited, otherwise with 24.
            titleView.text = activity.getString(R.string.ids_renewal_01653).format(if (isLimited) 1 else 24)

            headlineView.setText(if (isDiscount) R.string.ids_renewal_01661 else R.string.ids_renewal_01710)
            descriptionView.setText(if (isDiscount) R.string.ids_renewal_01663 else R.string.ids_renewal_01711)
            priceView.text = product?.formattedPrice
            backgroundView.setBackgroundResource(if (isDiscount) R.drawable.hourpass_notice_new_bg else R.drawable.hourpass_notice_bg)
            product?.run {
                // For example, priceAmountMicros 9,900,000,000 is 9900.0. With the 0.7 discount
                // this becomes 9900 × 0.3 = 2970, and with 0.5 it becomes 4950. A percent of 1 or
                // more would keep the full price.
                val percent = if (isDiscount) 0.7 else 0.5
                discountedPriceView.text = priceAmountMicros
                    .div(1_000_000.0)
                    .let { price ->
                        if (percent >= 1) price.toLong()
                        else (price * (1 - percent)).toLong()
                    }
                    .formattedKRWPrice(priceCurrencyCode)
            }

            subscribeButton.run {
                isVisible = !isUser
                setOnClickListener(HourPassClickListener(this@HourPassDialog, 1))
            }

            subscribeNoteView.run {
                isVisible = !isUser
                setText(if (isDiscount) R.string.ids_renewal_01668 else R.string.ids_renewal_01712)
            }

            hourPassButton.run {
                isVisible = isUser
                setOnClickListener(HourPassClickListener(this@HourPassDialog, 2))
            }

            hourPassInfoView.isVisible = isUser
            featureOneView.isVisible = true
            featureTwoView.isVisible = true
            featureThreeView.isVisible = false
            purchaseButton.run {
                // The one-time product is stored on the button's tag, and its price appears in the
                // label.
                tag = productDetails
                isVisible = !isUser
                text = activity.getString(R.string.ids_renewal_01673).format(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
                setOnClickListener(HourPassClickListener(this@HourPassDialog, 3))
            }
        }

        // Kept so dismiss can cancel it.
        offerJob = lifecycleScope.launch { binding.offerListView.setupOfferList() }
    }

    // Formats a whole amount in the given currency; KRW always uses the Korean locale
    private fun Long.formattedKRWPrice(currencyCode: String): String {
        // If Currency.getInstance or formatting throws, such as on an unknown code, the catch
        // returns the bare digits instead.
        val locale = if (currencyCode == "KRW") Locale.KOREA else Locale.getDefault()
        return try {
            NumberFormat.getCurrencyInstance(locale).run {
                currency = Currency.getInstance(currencyCode)
                maximumFractionDigits = 0
                minimumFractionDigits = 0
                format(this@formattedKRWPrice)
            }
        } catch (e: Exception) {
            toString()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // This only ever switches to the pass-holder layout and never back. It runs every time
        // focus returns.
        if (hasFocus) {
            try {
                if (GlobalApplication.getCurrentUser()?.isHourPassUser() == true) {
                    binding.run {
                        subscribeButton.isVisible = false
                        subscribeNoteView.isVisible = false
                        hourPassButton.isVisible = true
                        hourPassInfoView.isVisible = true
                        purchaseButton.isVisible = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        // The offer job is cancelled before the dialog closes.
        offerJob?.cancel()
        super.dismiss()
    }

    override fun show() {
        super.show()

        // No event is logged when there is no current user.
        GlobalApplication.getCurrentUser()?.run {
            StringHelper.logAnalyticsEvent(activity, if (isHourPassUser()) "pass_active_view" else "pass_view")
        }
    }
}
