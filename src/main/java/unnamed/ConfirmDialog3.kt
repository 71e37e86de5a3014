/*
 * Bottom-sheet dialog that offers two in-app product rows, plus optional shop and cancel actions.
 * The constructor inflates the layout and looks up each required child view in a fixed order. It
 * then builds the binding, installs it as content, and wires the click and cancel handlers.
 * onCreate later fills the rows from product details held by the application's receipt handler and
 * starts an asynchronous Play Billing query for one-time purchases. onCreate reads the row
 * bindings, so the binding must already exist when it runs.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class ConfirmDialog3(
    val activity: BaseActivity,
    hotVisible: Boolean,
    desc: String?,
    val label: String?,
    val listener: ProductDetailsListener?
) : ExpandedBottomSheetDialog(activity, 2) {
    val binding: DialogBuySimpleRubyBinding

    init {
        val root = layoutInflater.inflate(R.layout.dialog_buy_voice_bloom_ruby, null, false)
        // missingId is updated before each lookup, so a missing view makes the error name the
        // first ID not found. For example, if the 40 row is absent, the message reports
        // ruby40_layout.
        this.binding = run bind@{
            var missingId = R.id.cancel_textview
            val cancelTextview = ViewFinder.findChild(R.id.cancel_textview, root) as TextView?
            if (cancelTextview != null) {
                missingId = R.id.ruby20_layout
                val ruby20View = ViewFinder.findChild(R.id.ruby20_layout, root)
                if (ruby20View != null) {
                    val ruby20Layout = RubyItemBinding.bind(ruby20View)
                    missingId = R.id.ruby40_layout
                    val ruby40View = ViewFinder.findChild(R.id.ruby40_layout, root)
                    if (ruby40View != null) {
                        val ruby40Layout = RubyItemBinding.bind(ruby40View)
                        missingId = R.id.shop_textview
                        val shopTextview = ViewFinder.findChild(R.id.shop_textview, root) as TextView?
                        if (shopTextview != null) {
                            missingId = R.id.sub_title_textview
                            val subTitleTextview = ViewFinder.findChild(R.id.sub_title_textview, root) as TextView?
                            if (subTitleTextview != null) {
                                val layout = root as LinearLayout
                                val itemBinding = DialogBuySimpleRubyBinding(
                                    layout,
                                    cancelTextview,
                                    ruby20Layout,
                                    ruby40Layout,
                                    shopTextview,
                                    subTitleTextview
                                )

                                // Content is set only after every required child has been found,
                                // so a partial layout is never installed.
                                setContentView(layout)
                                setOnCancelListener(DialogCancelAction(this, 3))

                                subTitleTextview.text = desc

                                // Setup Purchases
                                ruby20Layout.container.setOnClickListener(RubyPurchaseClickListener(this, 0))
                                // Each clickable view gets a RubyPurchaseClickListener on this
                                // dialog with its own code. The 20 row uses 0, this row uses 1,
                                // shop uses 2 and cancel uses 3.
                                ruby40Layout.container.setOnClickListener(RubyPurchaseClickListener(this, 1))
                                // When hotVisible is false, the shop view keeps its listener but
                                // is removed from layout.
                                shopTextview.visibility = if (hotVisible) View.VISIBLE else View.GONE
                                shopTextview.setOnClickListener(RubyPurchaseClickListener(this, 2))
                                cancelTextview.setOnClickListener(RubyPurchaseClickListener(this, 3))
                                return@bind itemBinding
                            }
                        }
                    }
                }
            }
            // The explicit throw that follows ends this branch with an exception in every case, so
            // the block's result type stays the binding.
            ThrowHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(missingId))
            throw NullPointerException()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either lookup may return null; that row then keeps whatever the inflated layout shows.
        val product20 = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials("com.quaranex.meeff.kr.ruby20")
        val product40 = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials("com.quaranex.meeff.kr.ruby40")

        // Update UI with product details
        product20?.let {
            val ruby20 = binding.ruby20Layout
            // The product details object is stored as the container's tag, on the same view that
            // got the click listener in the constructor.
            ruby20.container.tag = it
            ruby20.rubySize.text = "20"
            ruby20.subTitle.visibility = View.GONE
            ruby20.hot.visibility = View.GONE
            // Requires one-time purchase offer details; a product without them throws here.
            ruby20.price.text = it.oneTimePurchaseOfferDetails!!.formattedPrice
        }

        product40?.let {
            val ruby40 = binding.ruby40Layout
            ruby40.container.tag = it
            ruby40.rubySize.text = "40"
            // FROM_HTML_MODE_LEGACY renders the <b> span as bold. The leading number comes from
            // the %d placeholder.
            ruby40.subTitle.text = Html.fromHtml(
                String.format("%d <b>+ ${activity.getString(R.string.ids_renewal_00218)}</b>", 36, 4),
                Html.FROM_HTML_MODE_LEGACY
            )
            ruby40.subTitle.visibility = View.VISIBLE
            ruby40.hot.text = "HOT"
            ruby40.hot.visibility = View.VISIBLE
            ruby40.price.text = it.oneTimePurchaseOfferDetails!!.formattedPrice
        }

        // Results arrive later through PurchaseQueryListener, not in this method.
        GlobalApplication.instance.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            PurchaseQueryListener(this, 10)
        )
    }
}
