package unnamed

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class RenewalSaleDialog2(val activity: BaseActivity, val discounted: Boolean, val listner: ResetAllListener?): ExpandedBottomSheetDialog(activity, 6) {

    /**
     * Built lazily on first access, which happens in init through setContentView.
     */
    val binding: BuyResetAllBinding by lazy(DispatchingFunction(this, 12) as () -> BuyResetAllBinding)

    init {
        setContentView(binding.root)
        // The sale view event is only logged for the discounted offer.
        if (discounted) StringHelper.openActivityWithBundle(activity, "shop_reset_all_sale50_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this,BackPressedHandler(this,18))

        binding.closeButton.setOnClickListener(ResetAllClickListener(this,0))
        binding.buyButton.setOnClickListener(ResetAllClickListener(this,1))

        with(binding.discountBadge){
            visibility = if (discounted) View.VISIBLE else View.GONE
            // The badge always says 50%; it is hidden when there is no discount.
            text = "${50}%"
        }

        with(binding.originalPriceText){
            visibility = if(discounted) View.VISIBLE else View.GONE
            text = String.format(activity.getString(R.string.ids_renewal_00218), 50)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        with(binding.discountText){
            // The shown figure is 25 when discounted and 50 otherwise, half the struck-through
            // original of 50.
            ReportHelper.setFormattedText(arrayOf<Any>(if (discounted) 25 else 50), 1, activity.getString(R.string.ids_renewal_00218), this
            )
        }
    }

    fun showRubyPrice(){
        try {
            // Reads the current ruby balance, so it is refreshed on show and on every focus
            // change; a missing user makes it throw and the text keeps its previous value.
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

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        showRubyPrice()
    }

    override fun show() {
        super.show()
        showRubyPrice()
    }
}
