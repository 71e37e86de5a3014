/*
 * Bottom sheet built from the dialog_buy_reset_all layout, shown either at a discount or at full
 * price depending on discounted. Its view binding is lazy, but setContentView in init forces it at
 * construction, so a missing view throws while the dialog is being created. onCreate wires the
 * close and buy views, a back handler that can open ResetAllExitOfferDialog, and the discount
 * texts. showRubyPrice fills the price line from the current user's ruby value on show and again
 * on every window focus change.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class RenewalSaleDialog2(@JvmField val activity: BaseActivity, @JvmField val discounted: Boolean, @JvmField val listner: ResetAllListener?): ExpandedBottomSheetDialog(activity, 6) {

    /**
     * Lazy, but first read in init, so inflation happens when the dialog is constructed.
     */
    val binding: BuyResetAllBinding by lazy { inflateBinding() }

    /** The views of dialog_buy_reset_all (DispatchingFunction's kind 12). */
    private fun inflateBinding(): BuyResetAllBinding {
        val view = layoutInflater.inflate(R.layout.dialog_buy_reset_all, null, false)
        // missingId is advanced before each lookup, so when the chain stops it names the first
        // view not found; for example, if back and description exist but discount_half does not,
        // the report names discount_half_textview.
        var missingId = R.id.back_textview
        val back = ViewFinder.findChildView(R.id.back_textview, view) as TextView?
        if (back != null) {
            missingId = R.id.description_textview
            // The description view is only checked for presence; the binding does not receive it.
            if (ViewFinder.findChildView(R.id.description_textview, view) as TextView? != null) {
                missingId = R.id.discount_half_textview
                val discountHalf = ViewFinder.findChildView(R.id.discount_half_textview, view) as TextView?
                if (discountHalf != null) {
                    missingId = R.id.my_ruby_textview
                    val myRuby = ViewFinder.findChildView(R.id.my_ruby_textview, view) as TextView?
                    if (myRuby != null) {
                        missingId = R.id.next_textview
                        val next = ViewFinder.findChildView(R.id.next_textview, view) as TextView?
                        if (next != null) {
                            missingId = R.id.original_textview
                            val original = ViewFinder.findChildView(R.id.original_textview, view) as TextView?
                            if (original != null) {
                                missingId = R.id.price_textview
                                val price = ViewFinder.findChildView(R.id.price_textview, view) as TextView?
                                if (price != null) {
                                    return BuyResetAllBinding(view as FrameLayout, back, discountHalf, myRuby, next, original, price)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; after reporting, the NullPointerException
        // aborts construction of the dialog.
        ErrorReporter3.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        throw NullPointerException()
    }

    init {
        setContentView(binding.root)
        // The discount view event is logged once per dialog instance, at construction rather than
        // when the dialog is shown.
        if (discounted) StringHelper.logAnalyticsEvent(activity, "shop_reset_all_sale50_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this dialog as lifecycle owner, so the callback is dropped when the
        // dialog is destroyed; the lambda lets it open ResetAllExitOfferDialog with the same
        // listener.
        onBackPressedDispatcher.addCallback(this, SaleLeaveBackCallback(this, activity, discounted) { ResetAllExitOfferDialog(activity, listner).show() })

        binding.closeButton.setOnClickListener(ResetAllClickListener(this,0))
        binding.buyButton.setOnClickListener(ResetAllClickListener(this,1))

        with(binding.discountBadge){
            // The badge and the struck-through original price show only for the discounted sheet.
            visibility = if (discounted) View.VISIBLE else View.GONE
            text = "${50}%"
        }

        with(binding.originalPriceText){
            visibility = if(discounted) View.VISIBLE else View.GONE
            text = String.format(activity.getString(R.string.ids_renewal_00218), 50)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        with(binding.discountText){
            // The discount text comes from the same string resource, filled with 25 when
            // discounted and 50 otherwise.
            ReportHelper.setFormattedText(arrayOf<Any>(if (discounted) 25 else 50), 1, activity.getString(R.string.ids_renewal_00218), this
            )
        }
    }

    fun showRubyPrice(){
        try {
            // me!! throws when there is no current user; that error and any formatting error are
            // caught and printed, leaving the previous price text in place.
            binding.priceText.text = Html.fromHtml(String.format(activity.getString(R.string.ids_renewal_01121), GlobalApplication.instance.dataHandler.me!!.ruby), Html.FROM_HTML_MODE_LEGACY)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    companion object {
        init {
            // Reading this field makes BaseActivity initialize together with this class
            val noValue = BaseActivity.NO_VALUE
        }
    }

    /**
     * Refreshing on focus keeps the price current when the window regains focus, for example after
     * returning from another screen.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        showRubyPrice()
    }

    override fun show() {
        super.show()
        showRubyPrice()
    }
}
