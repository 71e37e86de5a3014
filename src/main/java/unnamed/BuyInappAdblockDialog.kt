/*
 * Shows a three-plan purchase sheet whose prices come from store product details for the first
 * three ad-free product ids. The binding is built lazily on first access, which init triggers by
 * setting the content view, so the view lookup runs during construction. onCreate fetches the
 * three products into public fields and fills the price labels. It wires every control to one
 * listener class told apart by an integer tag, and the first plan starts activated.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

/**
 * The ad-free purchase dialog (dialog_buy_inapp_adblock; its binding DispatchingFunction's kind 7):
 * one, six or twelve months; PurchaseOptionClickListener selects an option, buys the selected
 * product through the listener, or closes.
 */
class BuyInappAdblockDialog(@JvmField val activity: Activity, @JvmField val listener: ShopBannerListener?) :
    ExpandedBottomSheetDialog(activity, 6) {

    @JvmField
    var firstProduct: ProductDetails? = null

    @JvmField
    var secondProduct: ProductDetails? = null

    @JvmField
    var thirdProduct: ProductDetails? = null

    /**
     * Lazy, but init reads it at once, so inflation still happens in the constructor.
     */
    val binding: BuyInappAdblockBinding by lazy { inflateBinding() }

    init {
        setContentView(binding.root)
    }

    private fun inflateBinding(): BuyInappAdblockBinding {
        val view = layoutInflater.inflate(R.layout.dialog_buy_inapp_adblock, null, false)
        val ids = intArrayOf(
            R.id.banner_vip_layout, R.id.banner_vip_sub_title_textview, R.id.close_imageview, R.id.month_1_layout,
            R.id.month_1_price_textview, R.id.months_12_layout, R.id.months_12_price_textview, R.id.months_6_layout,
            R.id.months_6_price_textview, R.id.next_textview
        )
        // Each id is looked up in the inflated tree, and the first one not found throws with its
        // resource name. A layout that drops an id fails while the dialog is built, not on a later
        // click.
        val views = ids.map { id ->
            ViewFinder.findChildView(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The casts follow the index order of ids above. Reordering one list without the other
        // makes a cast fail or binds the wrong view.
        return BuyInappAdblockBinding(
            view as FrameLayout, views[0] as LinearLayout, views[1] as TextView, views[2] as ImageView,
            views[3] as LinearLayout, views[4] as TextView, views[5] as LinearLayout, views[6] as TextView,
            views[7] as LinearLayout, views[8] as TextView, views[9] as TextView
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler = GlobalApplication.instance.iabVerifyReceiptHandler
        firstProduct = handler.getProductDetials(IabProductIds.ADBLOCK_IDS[0])
        secondProduct = handler.getProductDetials(IabProductIds.ADBLOCK_IDS[1])
        thirdProduct = handler.getProductDetials(IabProductIds.ADBLOCK_IDS[2])
        // A product with no details, or no one-time offer, leaves its label without text.
        binding.month1PriceTextview.text = firstProduct?.oneTimePurchaseOfferDetails?.formattedPrice
        binding.months6PriceTextview.text = secondProduct?.oneTimePurchaseOfferDetails?.formattedPrice
        binding.months12PriceTextview.text = thirdProduct?.oneTimePurchaseOfferDetails?.formattedPrice
        binding.month1Layout.setOnClickListener(PurchaseOptionClickListener(this, 0))
        binding.months6Layout.setOnClickListener(PurchaseOptionClickListener(this, 1))
        binding.months12Layout.setOnClickListener(PurchaseOptionClickListener(this, 2))
        // Next uses tag 4 and close uses 5; the listener tells them from the plan tags 0 to 2.
        binding.nextTextview.setOnClickListener(PurchaseOptionClickListener(this, 4))
        binding.closeImageview.setOnClickListener(PurchaseOptionClickListener(this, 5))
        // The first plan is the default pick, so next works even if no plan was tapped.
        binding.month1Layout.isActivated = true
    }
}
