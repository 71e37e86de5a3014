/*
 * Shows a three-pack purchase sheet and reports the chosen pack's product id through
 * onProductSelected. The opener must set it before next is pressed, or the press does nothing.
 * useAltProductIds picks one of two id arrays and also sets confirmOnExit, so the alternate
 * products are the ones whose back and close go through a confirmation. Both the back key and the
 * close icon go through the back-pressed dispatcher into onBack.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

/**
 * The boost pack purchase dialog (dialog_buy_inapp_boost): one, five or ten boosts; next hands the
 * picked pack's store product to onProductSelected. useAltProductIds picks the discounted products,
 * and with them back asks before closing (BackPressedHandler's kind 17, ActionClickListener's kinds
 * 13 and 14, ChatYouClickListener's kind 10, DispatchingFunction's kind 8).
 */
class BuyInappBoostDialog(@JvmField val activity: Activity, @JvmField val useAltProductIds: Boolean) :
    ExpandedBottomSheetDialog(activity, 6) {

    /** The discount dialog asks before it is left. */
    @JvmField
    val confirmOnExit: Boolean = useAltProductIds

    /**
     * Receives the product id of the activated pack. While it is null, next is ignored.
     */
    @JvmField
    var onProductSelected: ((String) -> Unit)? = null

    val binding: BuyInappBoostBinding by lazy { inflateBinding() }

    init {
        setContentView(binding.root)
    }

    private fun inflateBinding(): BuyInappBoostBinding {
        val view = layoutInflater.inflate(R.layout.dialog_buy_inapp_boost, null, false)
        // The lookup order is alphabetical by id name, and so is the order in which a missing view
        // is reported.
        val ids = intArrayOf(
            R.id.close_imageview, R.id.five_items_discount_rate, R.id.five_items_layout, R.id.five_items_name,
            R.id.five_items_price, R.id.next_textview, R.id.one_item_layout, R.id.one_item_name, R.id.one_item_price,
            R.id.one_items_discount_rate, R.id.ten_items_discount_rate, R.id.ten_items_layout, R.id.ten_items_name,
            R.id.ten_items_price, R.id.title_textview
        )
        // The first missing id throws with its resource name, which stops the dialog from being
        // built.
        val views = ids.map { id ->
            ViewFinder.findChildView(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        return BuyInappBoostBinding(
            view as FrameLayout, views[0] as ImageView, views[1] as TextView, views[2] as LinearLayout,
            views[3] as TextView, views[4] as TextView, views[5] as TextView, views[6] as LinearLayout,
            views[7] as TextView, views[8] as TextView, views[9] as TextView, views[10] as TextView,
            views[11] as LinearLayout, views[12] as TextView, views[13] as TextView, views[14] as TextView
        )
    }

    /**
     * Both arrays are read at indexes 0 to 2, in the pack order one, five, ten, so each must hold
     * at least three ids.
     */
    private fun productIds(): Array<String> = if (useAltProductIds) IabProductIds.BOOST_IDS_ALT else IabProductIds.BOOST_IDS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default back handling, so back always reaches onBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
        val options = listOf(binding.oneItemLayout, binding.fiveItemsLayout, binding.tenItemsLayout)
        val prices = listOf(binding.oneItemPrice, binding.fiveItemsPrice, binding.tenItemsPrice)
        val ids = productIds()
        for (i in options.indices) {
            // The price is looked up per id. A product with no details leaves its label without
            // text.
            prices[i].text = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(ids[i])
                ?.oneTimePurchaseOfferDetails?.formattedPrice
            // Exactly one pack stays activated, which is what next reads.
            options[i].setOnClickListener { options.forEachIndexed { j, option -> option.isActivated = j == i } }
        }
        options[0].isActivated = true
        // Close goes through the dispatcher instead of calling dismiss, so the confirmation also
        // applies to it.
        binding.closeImageview.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.nextTextview.setOnClickListener {
            // The packs are checked in order, and only the first activated one is sent. The click
            // handlers and the default keep exactly one activated.
            when {
                binding.oneItemLayout.isActivated -> onProductSelected?.invoke(ids[0])
                binding.fiveItemsLayout.isActivated -> onProductSelected?.invoke(ids[1])
                binding.tenItemsLayout.isActivated -> onProductSelected?.invoke(ids[2])
            }
        }
    }

    /** With confirmOnExit a confirmation that cannot be cancelled comes first; its confirm closes both. */
    fun onBack() {
        if (!confirmOnExit) {
            dismiss()
            return
        }
        // A new confirmation is built on each back press. It cannot be cancelled, so only its two
        // buttons close it.
        val dialogBinding = DialogBinding2.inflate(layoutInflater)
        val builder = AlertDialogBuilder(activity)
        builder.setView(dialogBinding.root)
        val confirm = CustomAlertDialog(builder)
        dialogBinding.messageText.text = activity.getString(R.string.ids_renewal_01145)
        dialogBinding.confirmButton.text = activity.getString(R.string.ids_renewal_01523)
        dialogBinding.confirmButton.setOnClickListener {
            confirm.dismiss()
            // Confirm closes the confirmation and then this sheet. Cancel closes only the
            // confirmation and leaves the sheet open.
            dismiss()
        }
        dialogBinding.cancelButton.text = activity.getString(R.string.ids_renewal_01522)
        dialogBinding.cancelButton.setOnClickListener { confirm.dismiss() }
        confirm.setCancelable(false)
        // The transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        confirm.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        confirm.show()
    }
}
