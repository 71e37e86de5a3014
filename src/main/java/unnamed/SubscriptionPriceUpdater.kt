/*
 * Fills one of the two price panels of a BuySubscriptionDialog once product details load. Mode 0
 * targets the purchasePrice panel and any other mode the subscriptionPrice panel. Only
 * onProductDetailsLoaded does work. It writes the price from the first pricing phase of the first
 * offer, picks title and description strings from whether the current user is new and the first
 * period tab is selected, then posts a DispatchRunnable with code 19 to the state's callback.
 */
package unnamed

import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

class SubscriptionPriceUpdater(val dialog: BuySubscriptionDialog, val mode: Byte): PurchaseListener {
    /**
     * The start and failure callbacks leave the dialog as it is.
     */
    override fun onQueryStarted(state: TabViewState?) {
    }
    override fun onQueryFailed(state: TabViewState?) {
    }
    /**
     * A null state skips everything, including the post. A missing current user skips only the
     * text updates, and the runnable is still posted.
     */
    override fun onProductDetailsLoaded(state: TabViewState?) {
        when(mode) {
            0.toByte() -> {
                if (null != state ) {
                    val details: ProductDetails? = state.productDetails
                    val me = GlobalApplication.instance.dataHandler.getMe()
                    if (null != me ) {
                        // Read before the details check, so the title and description follow the
                        // selected tab even when productDetails is null.
                        val isChecked = (dialog.requireBinding().purchasePrice.periodTabs as TabLayout).selectedTabPosition == 0

                        if (details != null) {
                            // Fails with NullPointerException if the product has no subscription
                            // offers, and with an index error if the offer or phase list is empty.
                            val subscriptionOfferDetails = (details.subscriptionOfferDetails)!!
                            val selectedOfferDetails = subscriptionOfferDetails[0] as ProductDetails.SubscriptionOfferDetails
                            val phase = selectedOfferDetails.pricingPhases.pricingPhaseList[0]
                            val priceBinding = dialog.requireBinding().purchasePrice
                            (priceBinding.priceText as TextView).let {
                                // Stores the ProductDetails on the price view as its tag, next to
                                // the formatted price.
                                it.tag = details
                                // The first phase's formatted price is inserted into the
                                // resource's format string using the default locale.
                                it.text = String.format(dialog.hostContext.getString(R.string.ids_renewal_01601), phase.formattedPrice)
                            }
                        }
                        // A new user on the first tab gets 01597 as the title. A new user on
                        // another tab, or any returning user, gets 01410.
                        if (me.isNewUser()) {
                            if (isChecked) {
                                (dialog.requireBinding().purchasePrice.titleText as TextView).setText(R.string.ids_renewal_01597)
                            } else {
                                (dialog.requireBinding().purchasePrice.titleText as TextView).setText(R.string.ids_renewal_01410)
                            }
                        } else {
                            (dialog.requireBinding().purchasePrice.titleText as TextView).setText(R.string.ids_renewal_01410)
                        }
                        // The description follows the same rule as the title: 01598 only for a new
                        // user on the first tab, otherwise 01411.
                        if (me.isNewUser()) {
                            if (isChecked) {
                                (dialog.requireBinding().purchasePrice.descriptionText as TextView).setText(R.string.ids_renewal_01598)
                            } else {
                                (dialog.requireBinding().purchasePrice.descriptionText as TextView).setText(R.string.ids_renewal_01411)
                            }
                        } else {
                            (dialog.requireBinding().purchasePrice.descriptionText as TextView).setText(R.string.ids_renewal_01411)
                        }
                    }
                    // Runs on every non-null state, whether or not the current user was found.
                    state.callback.post(DispatchRunnable(state, dialog, 19))
                }
            }

            else -> {
                // Same steps as mode 0, but on the subscriptionPrice panel. The title uses 01595
                // or 01404 and the description 01596 or 01405.
                if (null != state ) {
                    val details: ProductDetails? = state.productDetails
                    val me = GlobalApplication.instance.dataHandler.getMe()
                    if (null != me ) {
                        val isChecked = (dialog.requireBinding().subscriptionPrice.periodTabs as TabLayout).selectedTabPosition == 0
                        if (details != null) {
                            val subscriptionOfferDetails = (details.subscriptionOfferDetails)!!
                            val selectedOfferDetails = subscriptionOfferDetails[0] as ProductDetails.SubscriptionOfferDetails
                            val phase = selectedOfferDetails.pricingPhases.pricingPhaseList[0]
                            val priceBinding = dialog.requireBinding().subscriptionPrice
                            (priceBinding.priceText as TextView).let {
                                it.tag = details
                                it.text = String.format(dialog.hostContext.getString(R.string.ids_renewal_01601), phase.formattedPrice)
                            }
                        }
                        if (me.isNewUser()) {
                            if (isChecked) {
                                (dialog.requireBinding().subscriptionPrice.titleText as TextView).setText((R.string.ids_renewal_01595))
                            } else {
                                (dialog.requireBinding().subscriptionPrice.titleText as TextView).setText((R.string.ids_renewal_01404))
                            }
                        } else {
                            (dialog.requireBinding().subscriptionPrice.titleText as TextView).setText((R.string.ids_renewal_01404))
                        }
                        if (me.isNewUser()) {
                            if (isChecked) {
                                (dialog.requireBinding().subscriptionPrice.descriptionText as TextView).setText((R.string.ids_renewal_01596))
                            } else {
                                (dialog.requireBinding().subscriptionPrice.descriptionText as TextView).setText((R.string.ids_renewal_01405))
                            }
                        } else {
                            (dialog.requireBinding().subscriptionPrice.descriptionText as TextView).setText((R.string.ids_renewal_01405))
                        }
                    }
                    // Posted for every non-null state in this mode as well, with the same code 19.
                    state.callback.post(DispatchRunnable(state, dialog, 19))
                }
            }
        }
    }
    private fun onPause(state: TabViewState?) {

    }
    private fun onResume(state: TabViewState?) {

    }
    private fun onStart(state: TabViewState?) {

    }
    private fun onStop(state: TabViewState?) {

    }
}
