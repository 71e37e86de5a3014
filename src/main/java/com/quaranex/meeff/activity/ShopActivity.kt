/*
 * Shows the in-app shop as a two-column grid of fourteen fixed rows, opens the purchase dialogs
 * for its products and reacts to the store's answers. A product id picked in a dialog goes to
 * onPurchase, which starts the Play Billing flow once product details are found. Results reach
 * onPurchasesUpdated, which hands one-time products to handlePurchase and reports their revenue to
 * AppsFlyer. The verified receipt then comes back through onPurchasesVerifyReceipt, which closes
 * the matching dialog and refreshes the list. The item-count badge is rebuilt from the current
 * user in onCreate, after each verified purchase and on every onMeChanged.
 */
package com.quaranex.meeff.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ShopData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.IabVerifyReceiptHandler

import java.util.Objects

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ActivityShopBinding
import unnamed.AlertDialogBuilder
import unnamed.BoostItemDialog
import unnamed.BoostManager
import unnamed.BuyFaceTalkDialog
import unnamed.BuyInappAdblockDialog
import unnamed.BuyInappBoostDialog
import unnamed.ErrorReporter5
import unnamed.CustomAlertDialog
import unnamed.DialogBinding2
import unnamed.DiscoveryDiscountDialog
import unnamed.HourPassDialog
import unnamed.IabProductIds
import unnamed.ShopAdapter
import unnamed.ShopPurchaseCallback

/**
 * Acts both as the me-changed listener for the item badge and as the receipt listener for verified
 * purchases. onResume registers both on the global handlers, and they are removed at different
 * times.
 */
class ShopActivity : BaseActivity(), DataHandler.OnMeChangedListener, IabVerifyReceiptHandler.IabVerifyReceiptListener {

    /**
     * Inflated on first access; setContentView in onCreate touches it first, so every later use
     * shares that one view tree.
     */
    val binding : ActivityShopBinding by lazy { ActivityShopBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity by viewModels(); onCreate observes its two latches only to redraw
     * the shop list.
     */
    val viewModel: BoostManager by viewModels()

    /**
     * Each dialog field holds the open dialog of its kind. They are dismissed and set to null when
     * a matching verified receipt arrives, or, for passDialog, when request 8002 returns OK.
     */
    var adBlockDialog : BuyInappAdblockDialog? = null
    var plusDialog : DiscoveryDiscountDialog? = null
    var basicDialog : BuyFaceTalkDialog? = null
    var passDialog: HourPassDialog? = null

    /**
     * Reused by showBoostDialog while it exists; its dismiss listener clears it, so the next call
     * builds a fresh one.
     */
    var boostDialog : BuyInappBoostDialog? = null

    /**
     * Non-null only while the first-visit tooltip exists; dismissTooltip records the dismissal in
     * prefs and clears it.
     */
    var tooltipPopup: PopupWindow? = null

    var shopAdapter : ShopAdapter? = null

    /**
     * Job of the lifecycle-bound badge refresh started in onCreate; onDestroy cancels it.
     */
    var scopeJob : Job? = null

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarStyle(false)

        // Any change on either latch redraws the whole list; the safe call skips the redraw while
        // shopAdapter is null.
        viewModel.firstLatch.observe(this) { shopAdapter?.notifyDataSetChanged() }
        viewModel.secondLatch.observe(this) { shopAdapter?.notifyDataSetChanged() }

        binding.backText.setOnClickListener { finish() }
        binding.closeText.setOnClickListener { finish() }

        // The badge shows the number of the user's items and is hidden at zero. If getMe returns
        // null, the badge keeps its layout defaults.
        val mydata : User? = GlobalApplication.instance.dataHandler.getMe()
        if(mydata!= null) {
            val size = mydata.items.size
            binding.itemCount.text = size.toString()
            binding.itemCount.visibility = if(size > 0) View.VISIBLE else View.GONE
        }

        val layoutManager = GridLayoutManager(this, 2)
        binding.shopRecycler.layoutManager = layoutManager

        // Positions 11 and 12 take one column each, so those two rows share a line; every other
        // position spans both columns. The numbers match indices in the list built below, so
        // reordering that list moves the split.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return when (position){
                    11 -> 1
                    12 -> 1
                    else -> 2
                }
            }
        }

        shopAdapter = ShopAdapter(this)
        binding.shopRecycler.adapter = shopAdapter

        shopAdapter?.let {
            // The list is rebuilt from scratch, and each ShopData's first argument equals its
            // index. Some entries take a second number.
            it.list.run {
                clear()
                add(ShopData(0))
                add(ShopData(1))
                add(ShopData(2))
                add(ShopData(3))
                add(ShopData(4))
                add(ShopData(5, 10))
                add(ShopData(6, 30))
                add(ShopData(7, 2))
                add(ShopData(8, 2))
                add(ShopData(9, 10))
                add(ShopData(10, 5))
                add(ShopData(11, 50))
                add(ShopData(12, 1))
                add(ShopData(13))
            }
            it.notifyDataSetChanged()
        }

        viewModel.sendEventCheck()

        // Runs the receipt handler's product-details check when a billing client exists;
        // onPurchase runs the same check before launching a flow.
        GlobalApplication.instance.billingClient?.apply { GlobalApplication.instance.iabVerifyReceiptHandler.checkProductDetails(this) }
        // Purchases the store already holds are fed to handlePurchase. Each query posts a retry
        // every 300 ms while no billing client exists.
        queryInAppPurchases()
        querySubscriptionPurchases()

        // When both extras are set, the plus extra wins.
        if(intent.getBooleanExtra("showPlusSubscriptionDialog", false)){
            showSubscriptionDialog("plus")
        }else if(intent.getBooleanExtra("showBasicSubscriptionDialog", false)){
            showSubscriptionDialog("basic")
        }

        // Touching outside the popup closes it without storing the flag, so the tooltip shows
        // again on the next visit unless dismissTooltip is called.
        lifecycleScope.launch {
            // shows the my-item tooltip until it has been dismissed once
            if (!getPrefs().getBoolean("my_item_tooltip_show", false)) {
                tooltipPopup = PopupWindow(TextView(this@ShopActivity).apply {
                    setText(R.string.ids_renewal_00905)
                }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    isOutsideTouchable = true
                    showAsDropDown(binding.itemCount)
                }
            }
        }

        // Each time the screen reaches STARTED, the badge is refreshed after 200 ms. Dropping
        // below STARTED cancels a pending refresh, and the block runs again on the next start.
        scopeJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(200)
                onMeChanged()
            }
        }
    }

    /**
     * Does nothing when no tooltip was created. commit() writes the flag synchronously, before the
     * popup is closed.
     */
    fun dismissTooltip() {
        tooltipPopup?.let { popup ->
            getPrefs().edit().putBoolean("my_item_tooltip_show", true).commit()
            if (popup.isShowing) {
                popup.dismiss()
            }
            tooltipPopup = null
        }
    }

    /**
     * Both listeners are registered before updateMeInfo runs, so a change reported during that
     * update already finds this screen listening.
     */
    override fun onResume() {
        super.onResume()
        GlobalApplication.instance.iabVerifyReceiptHandler.registerListener(this)
        GlobalApplication.instance.dataHandler.registerMeChangedListener(this)
        GlobalApplication.instance.dataHandler.updateMeInfo()
        shopAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the me-changed listener is removed here; the receipt listener stays until onDestroy.
     */
    override fun onPause() {
        GlobalApplication.instance.dataHandler.unregisterMeChangedListener(this)
        super.onPause()
    }

    override fun onDestroy() {
        scopeJob?.cancel()
        // The receipt listener stays through pauses (the store's answer may come while its sheet
        // covers the shop); it is cleared here unless the screen that came back already took it.
        GlobalApplication.instance.iabVerifyReceiptHandler.run { if (iabVerifyReceiptListener === this@ShopActivity) registerListener(null) }
        super.onDestroy()
    }

    /**
     * Acts only on successful verifications. The first product id picks which dialog to close and
     * which analytics event to log; branches are tested in order, so an id in several sets takes
     * the first match. Any exception, including an empty product list, is printed and the rest is
     * skipped.
     */
    override fun onPurchasesVerifyReceipt(purchase : Purchase, isSuc: Boolean) {
        try {
            val sku = purchase.products[0]
            if(isSuc){
                viewModel.sendEventCheck()
                shopAdapter?.notifyDataSetChanged()

                // A new subscription closes both plan dialogs and then shows the pass info dialog.
                if(IabProductIds.SUBSCRIPTION_IDS.contains(sku)){
                    plusDialog?.dismiss()
                    plusDialog = null

                    basicDialog?.dismiss()
                    basicDialog = null

                    showPassInfoDialog()
                }else if(IabProductIds.ADBLOCK_IDS.contains(sku)){
                    adBlockDialog?.dismiss()
                    adBlockDialog = null

                    logAnalyticsEvent(Bundle(), "shop_adblock_buy")
                }else if(IabProductIds.BOOST_IDS.contains(sku) || IabProductIds.BOOST_ITEM_IDS.contains(sku)){
                    boostDialog?.dismiss()
                    boostDialog = null

                    showBoostDialog()

                    logAnalyticsEvent(Bundle(), "shop_boost_purchase")
                }else if(IabProductIds.PASS_IDS.contains(sku)){
                    logAnalyticsEvent(Bundle(), "shop_pass_banner_purchase")
                }else if(IabProductIds.RUBY_IDS.contains(sku)){
                    logAnalyticsEvent(Bundle(), "ruby_purchase")
                }

                // Refreshes the badge here as well as in onMeChanged, so it reflects the purchase
                // right away.
                GlobalApplication.instance.dataHandler.getMe()?.let{me ->
                    val size = me.items.size
                    binding.itemCount.text = size.toString()
                    binding.itemCount.visibility = if (size > 0) View.VISIBLE else View.GONE
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only OK and ITEM_ALREADY_OWNED are handled; every other code, including a cancelled flow,
     * does nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.run {
                    for (purchase in this) {
                        // Each purchase has its own try, so one failing purchase does not stop the
                        // rest.
                        try {
                            val sku = purchase.products[0]

                            // subscriptions are not reported as one-time purchases
                            if(!IabProductIds.isSubscription(sku)){
                                // Fresh purchases go to handlePurchase with the first flag true;
                                // the held-purchase queries pass false.
                                handlePurchase(purchase, true, false)

                                // Revenue is reported only when getProductDetials returns details.
                                // The price in micros is divided by 1,000,000, so 1,500,000,000
                                // micros becomes 1500.0. A missing one-time offer throws at !!,
                                // and the catch below prints it.
                                GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(sku)?.let { details ->
                                    val price = details.oneTimePurchaseOfferDetails!!.priceAmountMicros / 1_000_000.0
                                    val currency = details.oneTimePurchaseOfferDetails!!.priceCurrencyCode

                                    val params: MutableMap<String, Any> = HashMap()
                                    // Adds the order id only when it is present.
                                    purchase.orderId?.let { params["af_content_id"] = it }
                                    params["af_currency"] = currency
                                    params["af_revenue"] = price

                                    AppsFlyerLib.getInstance()
                                        .logEvent(
                                            applicationContext,
                                            AFInAppEventType.PURCHASE,
                                            params
                                        )
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
            // Both held-purchase queries run again, feeding whatever the store holds to
            // handlePurchase.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                queryInAppPurchases()
                querySubscriptionPurchases()
            }
            else -> {}
        }
    }

    /**
     * The callback ignores the billing result and hands each purchase to handlePurchase with both
     * flags false. When billingClient is null, the elvis branch posts the same call on the main
     * looper after 300 ms, repeating until a client exists.
     */
    fun queryInAppPurchases() {
        try {
            GlobalApplication.instance.billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { _, purchases ->
                purchases.forEach { handlePurchase(it, false, false) }
            }
                    ?: run { Handler(Looper.getMainLooper()).postDelayed({
                // billing client not ready yet, retry
                queryInAppPurchases()
            }, 300L) }
        } catch (ex: Exception) {
            ErrorReporter5.getInstance().recordException(ex)
        }
    }

    /**
     * Same flow as queryInAppPurchases, for subscription purchases.
     */
    fun querySubscriptionPurchases() {
        try {
            GlobalApplication.instance.billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { _, purchases ->
                purchases.forEach { handlePurchase(it, false, false) }
            }
                    ?: run { Handler(Looper.getMainLooper()).postDelayed({
                // billing client not ready yet, retry
                querySubscriptionPurchases()
            }, 300L) }
        } catch (ex: Exception) {
            ErrorReporter5.getInstance().recordException(ex)
        }
    }

    /**
     * Opens the store sheet only when a billing client exists, the product-details check returns
     * true and details for sku are found; otherwise it returns without notice. An exception shows
     * a toast and is recorded.
     */
    fun onPurchase(sku: String) {
        try {
            GlobalApplication.instance.run {
                billingClient?.let {  billingClient ->
                    if(iabVerifyReceiptHandler.checkProductDetails(billingClient)){
                        iabVerifyReceiptHandler.getProductDetials(sku)?.let { details ->
                            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())).build()

                            // Uses the activity as the host for the sheet; inside run, a plain
                            // this would be GlobalApplication.
                            billingClient.launchBillingFlow(this@ShopActivity, params)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Toast.makeText(this, R.string.ids_renewal_00996, Toast.LENGTH_SHORT).show()
            ErrorReporter5.getInstance().recordException(ex)
        }
    }

    // The plan page for the plan named by the extra ("plus" or "basic"), as the shop's plan rows open it.
    fun showSubscriptionDialog(plan: String) {
        openPlanPage(this, plan, 0, null, 6)
    }

    /**
     * isOneTime picks one of the two hour-pass product ids, and nothing is shown if details for
     * that id are missing. A null sku makes closing the dialog open the pass info dialog.
     */
    fun showPassDialog(sku: String?, isOneTime: Boolean) {
        val productId = if (isOneTime) "com.quaranex.meeff.kr.1hpass" else "com.quaranex.meeff.kr.24hpass"
        GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(productId)?.let { details ->
            HourPassDialog(this@ShopActivity, isOneTime, details).apply {
                onPurchase = { id -> this@ShopActivity.onPurchase(id) }
                onDismiss = { if (sku == null) showPassInfoDialog() }
                // Kept so that onActivityResult can close it when request 8002 returns OK.
                passDialog = this@apply
                show()
            }
        }
    }

    /**
     * An IllegalStateException while building or showing the dialog is printed, and no dialog
     * appears. The transparent window background leaves only the inflated layout visible.
     */
    fun showPassInfoDialog(){
        try {
            val dialogBinding = DialogBinding2.inflate(layoutInflater)
            val confirmText = dialogBinding.confirmButton
            val builder = AlertDialogBuilder(this)
            builder.setView(dialogBinding.root)
            val dialog = CustomAlertDialog(builder)
            dialogBinding.messageText.text = "${getString(R.string.ids_renewal_01250)}\n${getString(R.string.ids_renewal_01251)}"
            dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
            confirmText.text = getString(R.string.ids_renewal_01252)
            confirmText.setOnClickListener { dialog.dismiss() }
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Picks one of three outcomes for the current user. Boost items held with a null
     * isItemBoostValidDate() give the item dialog; items held with a non-null date give a notice;
     * no items give the store boost dialog. Nothing happens without a current user.
     */
    fun showBoostDialog(){
        GlobalApplication.getCurrentUser()?.run {
            // A count of zero is treated like holding no item.
            if(boostItem!=null && boostItem.count > 0) {
                if(isItemBoostValidDate() == null) {
                    BoostItemDialog(this@ShopActivity, Objects.requireNonNull(boostItem)).apply {
                        // the held item is used (as the main screen's boost dialog does), not bought again
                        onPurchase = { itemId -> this@ShopActivity.postRequest(itemId, null, ShopPurchaseCallback(shopAdapter!!)) }
                        show()
                    }
                    return
                }
                // With a non-null isItemBoostValidDate() a notice is shown instead, and both of
                // its buttons only close it.
                val dialogBinding = DialogBinding2.inflate(layoutInflater)
                val confirmText = dialogBinding.confirmButton
                val builder = AlertDialogBuilder(this@ShopActivity)
                builder.setView(dialogBinding.root)
                val dialog = CustomAlertDialog(builder)
                dialogBinding.messageText.text = getString(R.string.ids_renewal_01311)
                dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
                confirmText.text = getString(R.string.ids_renewal_01310)
                confirmText.setOnClickListener { dialog.dismiss() }
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                return
            }
            // An existing boostDialog is reused rather than stacked, and show() runs only if it is
            // not already showing.
            boostDialog = (boostDialog?:BuyInappBoostDialog(this@ShopActivity, false).apply {
                onProductSelected = { sku -> this@ShopActivity.onPurchase(sku) }
                setOnDismissListener {
                    boostDialog = null
                }
            })
            boostDialog?.run { if (!isShowing) show() }
        }
    }

    /**
     * runOnUiThread runs the update at once on the main thread and posts it from any other thread,
     * so this listener can be called from either.
     */
    override fun onMeChanged() {
        runOnUiThread {
            GlobalApplication.instance.dataHandler.getMe()?.let { me ->
                val size = me.items.size
                binding.itemCount.text = size.toString()
                binding.itemCount.visibility = if (size > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Only request 8002 with RESULT_OK closes the hour-pass dialog; other results go only to the
     * base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 8002 && RESULT_OK == resultCode){
            passDialog?.dismiss()
            passDialog = null
        }
    }
}
