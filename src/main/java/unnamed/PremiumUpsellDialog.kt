/*
 * Bottom-sheet dialog that offers a chat upgrade, either as a discounted upgrade or as a premium
 * item purchase. onCreate loads the premium item only outside upgrade mode, wires the two buttons
 * to the listener and chooses between the item row and the price views. refreshRubyText then
 * rewrites the description and buy label from the current user whenever the dialog is shown or
 * regains focus, so the text tracks balance changes. The item's presence switches both the text
 * and the layout.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ShopItem
import com.quaranex.meeff.model.User

class PremiumUpsellDialog(
    val activity: BaseActivity,
    val upgradeMode: Boolean,
    val listener: ChatUpgradeListener
) :
    ExpandedBottomSheetDialog(activity, 6) {
    /**
     * Lazy, but forced in init, so the content view is set during construction.
     */
    val binding: BuyChatUpgradeBinding by lazy { BuyChatUpgradeBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
    }
    var premiumItem: ShopItem? = null

    /**
     * Does nothing when there is no current user. With a premium item, the item count and a
     * different buy label replace the ruby balance text. Any exception is printed rather than
     * thrown.
     */
    fun refreshRubyText() {
        try {
            val user: User? = GlobalApplication.instance.dataHandler.me
            if (user != null) {
                var text = String.format(
                    activity.getString(R.string.ids_renewal_01121), user.ruby
                )
                binding.tvBuy.text = activity.getString(R.string.ids_renewal_00520)
                val item = premiumItem
                if (item != null) {
                    text = String.format(
                        activity.getString(R.string.ids_renewal_01248),
                        item.count
                    )
                    binding.tvBuy.text = activity.getString(R.string.ids_renewal_01310)
                }
                binding.tvDescription.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback with an empty body consumes back presses, so back doesn't dismiss
        // the dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        if (!upgradeMode) {
            premiumItem = GlobalApplication.instance.dataHandler.me.getPremiumChatItem()
        }

        val views = binding
        val llItem1 = views.backTextview
        val tvRestriction = views.priceTextview
        val tvStrikethrough = views.originalTextview
        val llItem2 = views.ticketTextview
        // The first button reports false with "50" in upgrade mode and "20" otherwise; the buy
        // button reports true with the item id, or an empty string when there is no item.
        llItem1.setOnClickListener({ v: View? ->
            listener.onChatUpgradePurchased(
                false,
                if (upgradeMode) "50" else "20"
            )
        })
        views.tvBuy.setOnClickListener({ v: View? ->
            listener.onChatUpgradePurchased(true, premiumItem?.itemId ?: "")
        })
        // premiumItem is only set outside upgrade mode, so this early return never skips the
        // upgrade-mode analytics event below.
        llItem2.visibility = if (premiumItem != null) View.VISIBLE else View.GONE
        val tvDiscount = views.discountHalfTextview
        if (llItem2.visibility == View.VISIBLE) {
            tvDiscount.visibility = View.GONE
            tvStrikethrough.visibility = View.GONE
            tvRestriction.visibility = View.GONE
            return
        }

        // In upgrade mode a 50% badge and the struck-through price of 20 are shown, and the
        // current price drops from 20 to 10.
        tvDiscount.visibility = if (upgradeMode) View.VISIBLE else View.GONE
        tvDiscount.text = "50%"

        tvStrikethrough.visibility =
            if (upgradeMode) View.VISIBLE else View.GONE
        tvStrikethrough.text =
            String.format(activity.getString(R.string.ids_renewal_00218), 20)
        tvStrikethrough.paintFlags =
            tvStrikethrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        tvRestriction.visibility = View.VISIBLE
        ReportHelper.setFormattedText(
            arrayOf<Any>(if (upgradeMode) 10 else 20),
            1,
            activity.getString(R.string.ids_renewal_00218),
            tvRestriction
        )

        if (upgradeMode) {
            activity.logAnalyticsEvent(Bundle(), "shop_chat_upgrade_sale50_view")
        }
    }

    /**
     * Refreshing on focus changes picks up a balance that changed while another window was in
     * front.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        refreshRubyText()
    }

    override fun show() {
        super.show()
        refreshRubyText()
    }
}
