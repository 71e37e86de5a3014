/*
 * Builds a bottom-sheet picker with three period options whose prices rise by ten per step, halved
 * when isSale is set; the first option shows a held item count in place of a price when the user
 * holds one. onCreate reads the held item once into pendingPurchase and lays out every option.
 * refreshSelection then uses that field and the first option's activated state to set the balance
 * line and the button word. It runs after show and on every window focus change, so the balance
 * line is re-read when the dialog comes back to the front.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ShopItem

/**
 * The explore-history purchase dialog (dialog_buy_history): one, three or seven days of history
 * for 10, 20 or 30 rubies, half on sale; a held history item is used instead of buying the one-day
 * option. Its buttons are SaleOptionClickListener's; the opener hears of the choice through
 * callback.
 */
class BuyHistoryDialog(
    val activity: BaseActivity,
    val isSale: Boolean,
    val callback: HistoryListener?
) : ExpandedBottomSheetDialog(activity, 6) {
    /**
     * The property initializer runs before init, which is why setContentView there can use
     * binding. The layout is inflated with a null parent and not attached, so that call is what
     * places it.
     */
    val binding: BuyHistoryBinding = BuyHistoryBinding.bind(layoutInflater.inflate(R.layout.dialog_buy_history, null, false))

    /** The held history item, read when the dialog is created. */
    var pendingPurchase: ShopItem? = null

    init {
        setContentView(binding.root)
        if (isSale) {
            // Logged when the dialog object is built, not when it is shown.
            StringHelper.logAnalyticsEvent(activity, "shop_history_sale50_view")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is BackPressedHandler's kind 16: on sale it asks before leaving, otherwise it may
        // show the history exit offer.
        onBackPressedDispatcher.addCallback(this, SaleLeaveBackCallback(this, activity, isSale) { HistoryExitOfferDialog(activity, callback).show() })
        // Read only here. A held item gained or used while the dialog is open does not change the
        // option layout, and refreshSelection keeps using this same value.
        pendingPurchase = GlobalApplication.instance.dataHandler.getMe()?.getHistoryItem()
        val priceFormat = activity.getString(R.string.ids_renewal_00218)
        val periods = arrayOf(binding.oneDayOption to 1, binding.threeDayOption to 3, binding.sevenDayOption to 7)
        periods.forEachIndexed { index, (option, days) ->
            val price = (index + 1) * 10
            option.titleText.text = activity.getString(R.string.ids_renewal_01020).format(days)
            option.icon.visibility = View.GONE
            // The one-day option shows the held count instead of a price while an item is held.
            val held = index == 0 && pendingPurchase != null
            option.badgeText.visibility = if (held) View.VISIBLE else View.GONE
            // Set even when the badge is hidden. With no held item the text falls back to "0".
            option.badgeText.text = pendingPurchase?.count?.toString() ?: "0"
            option.subText.visibility = if (isSale && !held) View.VISIBLE else View.GONE
            option.subText.text = "50%"
            option.originalPriceText.visibility = if (isSale && !held) View.VISIBLE else View.GONE
            option.originalPriceText.text = String.format(priceFormat, price)
            // Applied whether or not the original price is visible, so the strike-through is
            // already in place when sale mode shows it.
            option.originalPriceText.paintFlags = option.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            option.priceText.visibility = if (held) View.GONE else View.VISIBLE
            ReportHelper.setFormattedText(arrayOf<Any>(if (isSale) price / 2 else price), 1, priceFormat, option.priceText)
            // Only the first option starts activated; the buy button reads the activated one.
            option.layout.isActivated = index == 0
            // Options carry tags 2, 3 and 4 so they do not clash with back (0) and next (1) on the
            // same listener class.
            option.layout.setOnClickListener(SaleOptionClickListener(this, (index + 2).toByte()))
        }
        binding.backText.setOnClickListener(SaleOptionClickListener(this, 0))
        binding.nextText.setOnClickListener(SaleOptionClickListener(this, 1))
    }

    /** The balance, or the held count while the held one-day option is picked, and the button's word. */
    fun refreshSelection() {
        try {
            val me = GlobalApplication.instance.dataHandler.getMe() ?: return
            var text = String.format(activity.getString(R.string.ids_renewal_01121), me.getRuby())
            binding.nextText.text = activity.getString(R.string.ids_renewal_00520)
            val item = pendingPurchase
            // Only the activated state is tested, so the held wording appears only while the first
            // option is the picked one.
            if (item != null && binding.oneDayOption.layout.isActivated) {
                text = String.format(activity.getString(R.string.ids_renewal_01248), item.count)
                binding.nextText.text = activity.getString(R.string.ids_renewal_01310)
            }
            // The format strings may carry markup, so the text is parsed as HTML. Any exception in
            // this method is printed and the earlier text stays.
            binding.myRubyText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        refreshSelection()
    }

    override fun show() {
        super.show()
        refreshSelection()
    }
}
