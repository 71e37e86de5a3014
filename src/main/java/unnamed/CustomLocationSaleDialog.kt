/*
 * Shows a bottom sheet for a custom location item, offering either held items the user already
 * owns or small, medium and large packs, with halved prices when sale50 is set. The activated flag
 * on each row's itemLayout is the selection state: onCreate sets it, row clicks change it, and
 * both refreshPriceText and the purchase click read it. The purchase click either opens
 * RubyRechargeActivity when the held count or balance falls short, or reports the choice to the
 * listener and dismisses.
 */
package unnamed

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ShopItem

class CustomLocationSaleDialog(
    val activity: BaseActivity,
    val sale50: Boolean,
    val listener: CustomLocationListener?
) : ExpandedBottomSheetDialog(activity, 6) {
    /**
     * Although lazy, this is first read in init, so the layout is inflated and set as content
     * while the dialog is constructed, before onCreate wires the rows.
     */
    val mBinding by lazy { DialogCustomLocationSaleBinding.inflate(layoutInflater) }
    /**
     * Stays null in sale50 mode because onCreate reads held items only when sale50 is false; the
     * purchase click compares the selected item against this field to pick the quota key.
     */
    var customHourItem: ShopItem? = null
    var customItem: ShopItem? = null

    init {
        setContentView(mBinding.root)
        // The sale50 view event is logged once per constructed dialog, not on every show.
        if (sale50) {
            StringHelper.logAnalyticsEvent(activity, "shop_custom_location_sale50_view")
        }
    }

    /**
     * Rebuilds the label and button text from the current selection: by default the label shows
     * the ruby balance through ids_renewal_01121 and the button reads ids_renewal_00520. If an
     * activated held row has its item, the label switches to ids_renewal_01248 with that item's
     * count and the button to ids_renewal_01310. Does nothing when getMe returns null, and any
     * exception is printed and swallowed.
     */
    fun refreshPriceText() {
        try {
            GlobalApplication.instance.dataHandler.getMe()?.let {
                val context = activity
                var rubyLabel = context.getString(R.string.ids_renewal_01121, it.getRuby())
                mBinding.purchaseButton.setText(context.getString(R.string.ids_renewal_00520))
                // The hour row is checked first, so if both held rows were activated its count
                // would be shown.
                if (mBinding.customLocationHourOption.itemLayout.isActivated) {
                    customHourItem?.let { item ->
                        rubyLabel = context.getString(R.string.ids_renewal_01248, item.count)
                        mBinding.purchaseButton.setText(context.getString(R.string.ids_renewal_01310))
                    }
                } else if (mBinding.customLocationOption.itemLayout.isActivated) {
                    customItem?.let { item ->
                        rubyLabel = context.getString(R.string.ids_renewal_01248, item.count)
                        mBinding.purchaseButton.setText(context.getString(R.string.ids_renewal_01310))
                    }
                }

                // The label string is parsed as legacy HTML, so markup in the string resources is
                // rendered.
                mBinding.priceTextview.text = Html.fromHtml(rubyLabel, Html.FROM_HTML_MODE_LEGACY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Refreshing when focus returns lets the balance update after the user comes back from another
     * screen, such as the recharge activity opened by the purchase click.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        refreshPriceText()
    }

    override fun show() {
        // Dialog.show runs onCreate on the first call, so the held items are loaded before the
        // refresh below reads them.
        super.show()
        refreshPriceText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press dismisses the sheet, just as the close button does.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        })

        mBinding.closeButton.setOnClickListener(View.OnClickListener {
            this.dismiss()
        })

        mBinding.purchaseButton.setOnClickListener(View.OnClickListener {
            val me = GlobalApplication.instance.dataHandler.getMe()
            // Same precedence as refreshPriceText: hour row, then single row, else null, which
            // stands for the small pack bought with rubies.
            val item = if (mBinding.customLocationHourOption.itemLayout.isActivated) customHourItem
                else if (mBinding.customLocationOption.itemLayout.isActivated) customItem
                else null
            // Example: hour item selected with count 0 opens recharge; nothing held selected with
            // a balance of 10 opens recharge, while a balance of 20 goes on to the listener.
            if ((item != null && item.count <= 0) || (item == null && me.ruby < 12)) {
                activity.startActivity(Intent(activity, RubyRechargeActivity::class.java))
                return@OnClickListener
            }
            // A held item is used by its quota key (the hour item's or the single one's); with no
            // held item selected the small pack is bought with rubies (ActionClickListener2's
            // purchase: item id and count).
            when (item) {
                null -> listener?.onEvent(if (sale50) "item_custom_location_sale50" else "item_custom_location", "3")
                // Matched by equality with customHourItem; any other held item falls through to
                // the single quota key.
                customHourItem -> listener?.onLogged("custom_location_1h_quota")
                else -> listener?.onLogged("custom_location_1_quota")
            }
            // Reached only after a listener call; the recharge path returns early and leaves the
            // sheet open.
            dismiss()
        })

        // Each held row is shown only when the user owns that item, with its count label fixed to
        // 1; the hour row is preselected whenever it exists.
        if (!sale50) {
            // 보유한 맞춤위치 아이템 표시
            val me = GlobalApplication.instance.dataHandler.getMe()
            customHourItem = me.getCustomLocationHourItem()
            customHourItem?.let {
                mBinding.customLocationHourOption.apply {
                    titleTextview.setText(R.string.ids_renewal_01853)
                    iconImageview.visibility = View.GONE
                    countTextview.visibility = View.VISIBLE
                    countTextview.text = "1"
                    discountTextview.visibility = View.GONE
                    originalPriceTextview.visibility = View.GONE
                    salePriceTextview.visibility = View.GONE
                    itemLayout.isActivated = true
                    itemLayout.visibility = View.VISIBLE
                    itemLayout.setOnClickListener(View.OnClickListener {
                        mBinding.customLocationHourOption.itemLayout.isActivated = true
                        mBinding.customLocationOption.itemLayout.isActivated = false
                        refreshPriceText()
                    })
                }
            } ?: run { mBinding.customLocationHourOption.itemLayout.visibility = View.GONE }

            customItem = me.getCustomLocationItem()
            customItem?.let {
                mBinding.customLocationOption.apply {
                    titleTextview.setText(R.string.ids_renewal_01124)
                    iconImageview.visibility = View.GONE
                    countTextview.visibility = View.VISIBLE
                    countTextview.text = "1"
                    discountTextview.visibility = View.GONE
                    originalPriceTextview.visibility = View.GONE
                    salePriceTextview.visibility = View.GONE
                    // The single row starts selected only when no hour item exists, so at most one
                    // held row is active at first.
                    itemLayout.isActivated = customHourItem == null
                    itemLayout.visibility = View.VISIBLE
                    itemLayout.setOnClickListener(View.OnClickListener {
                        mBinding.customLocationHourOption.itemLayout.isActivated = false
                        mBinding.customLocationOption.itemLayout.isActivated = true
                        refreshPriceText()
                    })
                }
            } ?: run { mBinding.customLocationOption.itemLayout.visibility = View.GONE }
        } else {
            // With both held rows hidden and both fields still null, the small pack starts
            // selected and purchases take the ruby path.
            mBinding.customLocationHourOption.itemLayout.visibility = View.GONE
            mBinding.customLocationOption.itemLayout.visibility = View.GONE
        }

        // Small pack: during the sale the struck-through 30 appears beside a price of 15;
        // otherwise 30 is the shown price with no discount label.
        mBinding.smallOption.apply {
            titleTextview.setText(R.string.ids_renewal_01125)
            iconImageview.visibility = View.GONE
            countTextview.visibility = View.GONE
            discountTextview.visibility = if (sale50) View.VISIBLE else View.GONE
            discountTextview.text = "50%"
            originalPriceTextview.visibility = if (sale50) View.VISIBLE else View.GONE
            val strikethroughText = activity.getString(R.string.ids_renewal_00218).format(30)
            originalPriceTextview.text = strikethroughText
            originalPriceTextview.paintFlags = originalPriceTextview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            salePriceTextview.text = activity.getString(R.string.ids_renewal_00218).format(if (sale50) 15 else 30)
            // Preselected only when neither held item exists; a user owning just the single item
            // sees that row selected instead.
            itemLayout.isActivated = customHourItem == null && customItem == null
            // Clearing both held rows is what makes refreshPriceText and the purchase click treat
            // the selection as the small pack.
            itemLayout.setOnClickListener(View.OnClickListener {
                mBinding.customLocationHourOption.itemLayout.isActivated = false
                mBinding.customLocationOption.itemLayout.isActivated = false
                refreshPriceText()
            })
        }

        // Medium pack: 60 struck through to 30 at 50% during the sale, otherwise 100 to 60 at 40%.
        mBinding.mediumOption.apply {
            titleTextview.setText(R.string.ids_renewal_01127)
            iconImageview.visibility = View.VISIBLE
            countTextview.visibility = View.GONE
            discountTextview.visibility = View.VISIBLE
            discountTextview.text = if (sale50) "50%" else "40%"
            originalPriceTextview.visibility = View.VISIBLE
            originalPriceTextview.text = if (sale50) {
                activity.getString(R.string.ids_renewal_00218).format(60)
            } else {
                activity.getString(R.string.ids_renewal_00218).format(100)
            }
            originalPriceTextview.paintFlags = originalPriceTextview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            salePriceTextview.text = activity.getString(R.string.ids_renewal_00218).format(if (sale50) 30 else 60)
            itemLayout.isActivated = false
            itemLayout.setOnClickListener(View.OnClickListener {})
        }

        // Large pack: 120 struck through to 60 at 50% during the sale, otherwise 300 to 120 at
        // 60%.
        mBinding.largeOption.apply {
            titleTextview.setText(R.string.ids_renewal_01128)
            iconImageview.visibility = View.GONE
            countTextview.visibility = View.GONE
            discountTextview.visibility = View.VISIBLE
            discountTextview.text = if (sale50) "50%" else "60%"
            originalPriceTextview.visibility = View.VISIBLE
            originalPriceTextview.text = if (sale50) {
                activity.getString(R.string.ids_renewal_00218).format(120)
            } else {
                activity.getString(R.string.ids_renewal_00218).format(300)
            }
            originalPriceTextview.paintFlags = originalPriceTextview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            salePriceTextview.text = activity.getString(R.string.ids_renewal_00218).format(if (sale50) 60 else 120)
            itemLayout.isActivated = false
            itemLayout.setOnClickListener(View.OnClickListener {})
        }
    }
}
