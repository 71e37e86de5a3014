/*
 * Handles clicks on the explore-filter screen: the listener holds an action code, and onClick
 * sends every click to that code's branch. Branches open the activity's dialogs, toggle option
 * views, show a tooltip popup, start a pass purchase or run the filter through
 * ExploreFilterLambda. Several branches check the current user's entitlements first. When a check
 * fails, the branch stores a tag in the activity's pendingFilterTag and then calls
 * requestAction(8001, "plus_upgrade"), so the tag is set before that call. Codes not listed fall
 * to the else branch, which runs the filter just as code 17 does.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.CustomLocationActivity
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.kr.R

/**
 * actionCode is fixed at construction and picks the branch for every click this listener receives.
 */
class FilterClickListener(
    private val activity: ExploreFilterActivity,
    private val actionCode: Byte
) : View.OnClickListener {

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        // Codes are compared as Byte, so each branch literal is converted with toByte().
        when (actionCode) {
            0.toByte() -> {
                this.activity.nationalityDialog.show()
            }

            1.toByte() -> {
                // Calls requestAction without setting pendingFilterTag, so any tag stored earlier
                // stays as it was.
                this.activity.requestAction(8001, "plus_upgrade")
            }

            2.toByte() -> {
                // While any nationality is selected, the exclude dialog is not opened; the user
                // sees the R.string.ids_renewal_01549 toast instead.
                if (this.activity.nationalityDialog.selectedCountries.isNotEmpty()) {
                    Toast.makeText(
                        this.activity,
                        R.string.ids_renewal_01549,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Both checks must fail to reach the upgrade request. A valid
                    // denied-nationality item or premium filter status opens the exclude dialog.
                    if (!GlobalApplication.getCurrentUser().isItemDeniedNationalityValid()) {
                        if (!GlobalApplication.getCurrentUser().isPremiumFilterUser()) {
                            activity.pendingFilterTag = "filter_exclude_nationality_subscription"
                            this.activity.requestAction(8001, "plus_upgrade")
                            // Returns so that the exclude dialog below is not shown.
                            return
                        }
                    }
                    this.activity.excludedNationalityDialog.show()
                }
            }

            3.toByte() -> {
                // Users who can buy a pass get the pass dialog; all others get the upgrade request
                // with the banner tag.
                if (GlobalApplication.getCurrentUser().canPurchasePassSubscription()) {
                    // A view tag equal to 1 selects the first product id; any other tag, including
                    // none, selects the second.
                    val ticketPass = v.tag == 1
                    var itemId =
                        if (ticketPass) "com.quaranex.meeff.kr.1hpass" else "com.quaranex.meeff.kr.24hpass"
                    val productDetialsDeal: ProductDetails? = GlobalApplication.instance
                        .iabVerifyReceiptHandler.getProductDetials(itemId)

                    // If no product details exist for the chosen id, nothing is shown.
                    if (productDetialsDeal != null) {
                        val tickektPassDialog = HourPassDialog(
                            this.activity,
                            ticketPass,
                            productDetialsDeal
                        )
                        // The chosen pass product goes to Google Play's purchase flow.
                        tickektPassDialog.onPurchase = { productId: String ->
                            GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(productId)?.let { details ->
                                val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                    listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
                                ).build()
                                // With a null billingClient, ?. skips launchBillingFlow and no
                                // purchase starts. The same happens when getProductDetials returns
                                // null for productId, because let is then skipped.
                                GlobalApplication.instance.billingClient?.launchBillingFlow(this.activity, params)
                            }
                        }
                        // Dismissing the pass dialog runs the filter.
                        tickektPassDialog.onDismiss = {
                            ExploreFilterLambda(1, this.activity).run()
                        }
                        tickektPassDialog.show()
                    }

                } else {
                    this.activity.pendingFilterTag = "filter_banner_subscription"
                    this.activity.requestAction(8001, "plus_upgrade")
                }
            }

            4.toByte() -> {
                this.activity.pendingFilterTag = "filter_distance_subscription"
                this.activity.requestAction(8001, "plus_upgrade")
            }

            5.toByte() -> {
                this.activity.languageDialog.show()
            }

            6.toByte() -> {
                if (GlobalApplication.getCurrentUser().isPremiumFilterUser()) {
                    // At most two purposes may be selected at once
                    for (purposeView in this.activity.purposeViews) {
                        // Only the clicked view changes: an active one is turned off, and an
                        // inactive one is turned on only while fewer than two are active. With two
                        // already active, clicking a third leaves it off.
                        if (purposeView == v) {
                            if (purposeView.isActivated) {
                                purposeView.isActivated = false
                                // Skips the count check so that a view just turned off is not
                                // turned back on.
                                continue
                            }
                            val purposeCount = this.activity.purposeViews.count { it.isActivated }
                            if (purposeCount < 2) {
                                purposeView.isActivated = true
                            }
                        }
                    }
                    // Counted again after the change so the text shows the new total, for example
                    // 1/2 after one of two active views is turned off.
                    val purposeCount = this.activity.purposeViews.count { it.isActivated }
                    val countView = this.activity.binding.purposeCountText
                    countView.visibility =
                        if (!GlobalApplication.getCurrentUser()
                                .isPremiumFilterUser()
                        ) View.GONE else View.VISIBLE
                    countView.text = "$purposeCount/2"
                } else {
                    this.activity.pendingFilterTag = "filter_purpose_subscription"
                    activity.requestAction(8001, "plus_upgrade")
                }
            }

            7.toByte() -> {
                // Codes 7, 8 and 9 share this handler, which receives the clicked view.
                activity.updateGenderSelection(v)
            }

            8.toByte() -> {
                activity.updateGenderSelection(v)
            }

            9.toByte() -> {
                activity.updateGenderSelection(v)
            }

            10.toByte() -> {
                if (GlobalApplication.getCurrentUser().isPremiumFilterUser()) {
                    // Premium filter users flip the view's activated state on each click; no one
                    // else can change it here.
                    v.setActivated(!v.isActivated())
                } else {
                    this.activity.pendingFilterTag = "filter_verified_subscription"
                    this.activity.requestAction(8001, "plus_upgrade")
                }
            }

            11.toByte() -> {
                if (GlobalApplication.getCurrentUser().isPremiumFilterUser()) {
                    v.setActivated(!v.isActivated())
                } else {
                    this.activity.pendingFilterTag = "filter_recent_subscription"
                    this.activity.requestAction(8001, "plus_upgrade")
                }
            }

            12.toByte() -> {
                // With a valid custom-location item, CustomLocationActivity opens through
                // filterLauncher; otherwise a sale dialog is shown.
                if (GlobalApplication.getCurrentUser().isItemCustomLocationValid()) {
                    val intent = Intent(activity, CustomLocationActivity::class.java)
                    this.activity.filterLauncher.launch(intent, null)
                } else {
                    // The Boolean callback is wrapped as a CustomLocationListener: true buys the
                    // custom-location subscription, and false runs the filter with the custom
                    // location.
                    CustomLocationSaleDialog(this.activity, false,
                        { flag: Boolean ->
                            if (flag) {
                                activity.purchaseCustomLocationSubscription()
                            } else {
                                activity.exectueFilterWithCustomLocation()
                            }
                        }.let { choice -> object : CustomLocationListener {
                            // A pack bought is the buy choice; a held quota used runs the filter.
                            override fun onEvent(name: String, value: String) = choice(true)
                            override fun onLogged(message: String) = choice(false)
                        } }).show()
                }
            }


            13.toByte() -> {
                // Any exception while inflating or showing the tooltip is printed, and the click
                // then does nothing further.
                try {
                    val inflate = activity.layoutInflater
                        .inflate(R.layout.item_filter_location_tooltip, null as ViewGroup?, false)
                    val tooltipBinding = ItemFilterLocationTooltipBinding.bind(inflate)
                    val root = tooltipBinding.root
                    // true makes the popup focusable.
                    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    // A background drawable together with outside touch lets a tap outside the
                    // popup dismiss it.
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popupWindow.setOutsideTouchable(true)
                    popupWindow.setElevation(10.0f)
                    // Aligns the tooltip tail with the anchor once the tooltip is laid out
                    root.post {
                        // For a 300 px anchor at density 2, 40 dp is 80 px, x2 is
                        // 220, and the tail sits at 193.6 px.
                        val x2 =
                            v.width.toFloat() - TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 40.0f, tooltipBinding.ivTail.resources.displayMetrics
                            )
                        tooltipBinding.ivTail.x = x2 * 0.88f
                    }
                    // Shown below the anchor view. The posted block runs later on the UI thread,
                    // so the tail moves after this call returns.
                    popupWindow.showAsDropDown(v)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            14.toByte() -> {
                // Codes 14 and 15 both act as a tap on guideButton.
                activity.binding.guideButton.performClick()
            }

            15.toByte() -> {
                activity.binding.guideButton.performClick()
            }

            16.toByte() -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            17.toByte() -> {
                activity.lifecycleScope.launch {
                    // Search runs the filter as it stands on the screen.
                    ExploreFilterLambda(1, activity).run()
                }
            }

            else -> {
                // Runs in the activity's lifecycleScope, so the work is cancelled if the activity
                // is destroyed.
                activity.lifecycleScope.launch {
                    ExploreFilterLambda(1, activity).run()
                }
            }
        }
    }
}
