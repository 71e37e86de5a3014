/*
 * Bottom-sheet dialog offering two subscription plans and a purchase button. The constructor sets
 * the content view and turns the terms phrases in the price text into click spans. onCreate reads
 * a remote config rate to choose which pair of discount entries to show, fills each plan card from
 * the billing handler's product details, and taps plan one when its product is available.
 * updateSelection is the shared step that marks one card selected, swaps the title and
 * description, and moves the chosen card's ProductDetails tag and prices onto the purchase button.
 * Init runs before onCreate, so the spans exist before the plan cards are filled.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import kotlin.text.indexOf

class PlanSelectionDialog(
    val activity: BaseActivity,
    val listener: PlanSelectionListener
) : ExpandedBottomSheetDialog(activity, 6) {
    val binding by lazy { PlanSelectionDialogBinding.inflate(layoutInflater) }

    init {
        val links = arrayOf(
            activity.getString(R.string.ids_renewal_01475),
            activity.getString(R.string.ids_renewal_01476),
        ).toList()

        setContentView(binding.root)

        val clickListener = LinkClickHandler(this, links, 10)

        binding.priceText.apply {
            val text = binding.priceText.text.toString()
            val spannableString = SpannableString(text)
            links.forEach { link ->
                var start = text.indexOf(link, 0, false)
                while (start != -1) {
                    val end = start + link.length
                    spannableString.setSpan(
                        TermsSpanClickListener(clickListener, link, 1),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start = text.indexOf(link, start + 1, false)
                }
            }
            binding.priceText.text = spannableString
            // LinkMovementMethod is what routes taps on the text to its click spans. The
            // transparent highlight hides the tint a tapped span would otherwise show.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        binding.planOneButton.setOnClickListener(PlanClickListener(this, 2))
        binding.purchaseButton.setOnClickListener(PlanClickListener(this, 3))
    }

    fun updateSelection(v: View) {
        // Only plan one's card counts as selected; any other view passed in selects plan two.
        val selected = v == binding.planOneView.root

        binding.planOneView.root.isSelected = selected
        binding.planTwoView.root.isSelected = !selected

        binding.title1.setText(if (selected) R.string.ids_renewal_01595 else R.string.ids_renewal_01404)
        binding.desc1.setText(if (selected) R.string.ids_renewal_01596 else R.string.ids_renewal_01405)

        (v.tag as? ProductDetails)?.let { productDetails ->
            binding.purchaseButton.tag = productDetails

            val iabHandler = GlobalApplication.instance.iabVerifyReceiptHandler
            val discountPricingPhase = iabHandler.getDiscountPricingPhase(productDetails)
            // A missing discount or base phase leaves the matching text unchanged rather than
            // clearing it.
            if (discountPricingPhase != null) {
                binding.purchaseButton.text = String.format(
                    activity.getString(R.string.ids_renewal_01601),
                    discountPricingPhase.formattedPrice
                )
            }
            val basePricingPhase = iabHandler.getBasePricingPhase(productDetails)
            if (basePricingPhase != null) {
                binding.basePriceText.text = String.format(
                    activity.getString(if (selected) R.string.ids_renewal_01680 else R.string.ids_renewal_01681),
                    basePricingPhase.formattedPrice
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pref = activity.remoteConfig
        // Only a configured rate of exactly 70 picks group A; any other value, including a missing
        // one read as 0, falls to the other plan pair.
        val isGroupA =
            pref.getNumber("promotion_new_user_subs_discount_rate").toInt() == 70

        // --------------------------------
        // Binding
        // --------------------------------
        binding.titleText.setText(if (isGroupA) R.string.ids_renewal_01690 else R.string.ids_renewal_01709)

        binding.planOneView.apply {
            saleInfo.visibility = View.VISIBLE
            title.text = activity.getString(R.string.ids_renewal_01591)
            // Each discounts entry pairs a product id (first) with a rate (second). Group A uses
            // entries 0 and 1 and everyone else uses 2 and 3, and the same indexes pick the
            // product ids below.
            discountRate.text =
                "${IabProductIds.discounts[if (isGroupA) 0 else 2].second}%"
        }

        binding.planTwoView.apply {
            saleInfo.visibility = View.GONE
            title.text = activity.getString(R.string.ids_renewal_01592)
            discountRate.text =
                "${IabProductIds.discounts[if (isGroupA) 1 else 3].second}%"
        }

        // plan 1
        GlobalApplication.instance.iabVerifyReceiptHandler.apply {
            val id = IabProductIds.discounts[if (isGroupA) 0 else 2].first
            // If a product's details or discount phase are unavailable, its card gets no price,
            // tag or click listener, so it cannot be chosen.
            val productDetails = getProductDetials(id)
            productDetails?.let {
                val discountPricingPhase = getDiscountPricingPhase(it)
                discountPricingPhase?.let {
                    binding.planOneView.subscriptionPriceView.text = it.formattedPrice
                    binding.planOneView.root.tag = productDetails
                    binding.planOneView.root.setOnClickListener(
                        PlanClickListener(this@PlanSelectionDialog, 0)
                    )
                    // The simulated tap runs the listener just attached, so the starting selection
                    // goes through the same path as a user tap. It happens only when plan one's
                    // product and discount phase were found.
                    binding.planOneView.root.performClick()
                }
            }
        }

        // plan 2
        GlobalApplication.instance.iabVerifyReceiptHandler.apply {
            val id = IabProductIds.discounts[if (isGroupA) 1 else 3].first
            val productDetails = getProductDetials(id)
            productDetails?.let {
                val discountPricingPhase = getDiscountPricingPhase(it)
                discountPricingPhase?.let {
                    binding.planTwoView.subscriptionPriceView.text = it.formattedPrice
                    binding.planTwoView.root.tag = productDetails
                    // Plan two gets a listener but no simulated tap, so it stays unchosen until
                    // tapped.
                    binding.planTwoView.root.setOnClickListener(PlanClickListener(this@PlanSelectionDialog, 1))
                }
            }
        }
    }
}
