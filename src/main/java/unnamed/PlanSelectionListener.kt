/*
 * Receives the plan selection dialog's results for the subscription activity: a chosen plan goes
 * by product id to the activity's purchase flow, and a link tap opens the terms detail screen with
 * the matching title resource.
 */
package unnamed

import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.quaranex.meeff.activity.BuySubscriptionActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.terms.AppTermsDetailActivity

/**
 * What the discounted plan dialog (PlanSelectionDialog) reports to the subscription screen: the
 * picked plan is bought through Play, and its terms links open the terms documents.
 */
class PlanSelectionListener(val activity: BuySubscriptionActivity, val client: BillingClient) {
    fun onPlanSelected(details: ProductDetails) {
        // Only the product id is passed on; the activity carries out the purchase.
        activity.purchaseProduct(details.productId)
    }

    /** The first link is the terms of service, the second the privacy policy. */
    fun onLinkClicked(index: Int) {
        val intent = Intent(activity, AppTermsDetailActivity::class.java)
        // Any index other than 0 opens the privacy policy.
        intent.putExtra("titleResId", if (index == 0) R.string.app_terms_of_service else R.string.app_privacy_policy)
        activity.startActivity(intent)
    }
}
