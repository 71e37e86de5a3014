package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * Bottom-sheet dialog that lists four explore-block purchase options, with a sale mode that
 * changes prices and discount labels. The view binding is inflated lazily and set as content at
 * construction. onCreate fills each option row and gives every button a shared click listener with
 * its own type byte. The ruby balance is read again each time the dialog is shown or its window
 * focus changes.
 */
class RenewalDialog2(@JvmField val activity: BaseActivity, @JvmField val isSale: Boolean, @JvmField val purchaseCallback: ExploreBlockPurchase?) :
    ExpandedBottomSheetDialog(activity,6) {
    /**
     * Lazy, so inflation first happens inside init when setContentView needs the root.
     */
    val binding by lazy { BuyExploreBlockBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        if (isSale) {
            // The sale-view analytics event fires once per dialog instance, at construction.
            StringHelper.logAnalyticsEvent(activity, "shop_explore_block_sale50_view")
        }
    }
    fun updateRubyBalance() {
        // Any failure while reading the user or formatting the balance is printed, and the
        // previous text stays.
        try {
            val me = GlobalApplication.instance.dataHandler.me
            binding.rubyTextview.text = Html.fromHtml(
                activity.getString(R.string.ids_renewal_01121).format(me.ruby),
                Html.FROM_HTML_MODE_LEGACY
            )
        } catch (e: Exception){
            e.printStackTrace()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back press dismisses the dialog through the dispatcher callback.
        onBackPressedDispatcher.addCallback(this) {
            dismiss()
        }
        binding.closeButton.setOnClickListener(ExplorePlanClickListener(this, 0.toByte()))
        binding.chargeButton.setOnClickListener(ExplorePlanClickListener(this, 1.toByte()))
        // Single option: the discount and the struck-through regular price of 2 show only on sale,
        // where the price drops from 2 to 1. Off sale, only the price of 2 shows.
        binding.singleOption.run {
            (descriptionTextview as TextView).setText(R.string.ids_renewal_01124)
            (trophy as ImageView).visibility = View.GONE
            (earnTextview as TextView).visibility = View.GONE
            (discountTextview as TextView).let { discount ->
                discount.visibility = if (isSale) View.VISIBLE else View.GONE
                discount.text = "50%"
            }
            (regularTextview as TextView).let { regular ->
                regular.visibility = if (isSale) View.VISIBLE else View.GONE
                regular.text = activity.getString(R.string.ids_renewal_00218).format(2)
                regular.paintFlags = regular.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            activity.getString(R.string.ids_renewal_00218).let { formatString ->
                ReportHelper.setFormattedText(arrayOf<Any>(if (isSale) 1 else 2), 1, formatString, priceTextview as TextView)
            }
            (earnBonusLinearlayout as LinearLayout).run {
                // Of the four rows, only this one starts activated.
                isActivated = true
                setOnClickListener(ExplorePlanClickListener(this@RenewalDialog2, 2.toByte()))
            }
        }

        // Ten option: on sale, 7 with 15 struck through and "50%"; off sale, 15 with 20 struck
        // through and "25%". Only this row shows the trophy.
        binding.tenOption.run {
            (descriptionTextview as TextView).setText(R.string.ids_renewal_01127)
            (trophy as ImageView).visibility = View.VISIBLE
            (earnTextview as TextView).visibility = View.GONE
            (discountTextview as TextView).let { discount ->
                discount.visibility = View.VISIBLE
                discount.text = if (isSale) "50%" else "25%"
            }
            (regularTextview as TextView).let { regular ->
                regular.visibility = View.VISIBLE
                regular.text = if(isSale) activity.getString(R.string.ids_renewal_00218).format(15) else activity.getString(R.string.ids_renewal_00218).format(20)
                regular.paintFlags = regular.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            activity.getString(R.string.ids_renewal_00218).let { formatString ->
                ReportHelper.setFormattedText(arrayOf<Any>(if (isSale) 7 else 15), 1, formatString, priceTextview as TextView)
            }
            (earnBonusLinearlayout as LinearLayout).run {
                isActivated = false
                setOnClickListener(ExplorePlanClickListener(this@RenewalDialog2, 3.toByte()))
            }
        }

        // Thirty option: the label stays "50%" in both modes; on sale it shows 15 against 30, off
        // sale 30 against 60.
        binding.thirtyOption.run {
            (descriptionTextview as TextView).setText(R.string.ids_renewal_01128)
            (trophy as ImageView).visibility = View.GONE
            (earnTextview as TextView).visibility = View.GONE
            (discountTextview as TextView).let { discount ->
                discount.visibility = View.VISIBLE
                discount.text = "50%"
            }
            (regularTextview as TextView).let { regular ->
                regular.visibility = View.VISIBLE
                regular.text = if(isSale) activity.getString(R.string.ids_renewal_00218).format(30) else activity.getString(R.string.ids_renewal_00218).format(60)
                regular.paintFlags = regular.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            activity.getString(R.string.ids_renewal_00218).let { formatString ->
                ReportHelper.setFormattedText(arrayOf<Any>(if (isSale) 15 else 30), 1, formatString, priceTextview as TextView)
            }
            (earnBonusLinearlayout as LinearLayout).run {
                isActivated = false
                setOnClickListener(ExplorePlanClickListener(this@RenewalDialog2, 4.toByte()))
            }
        }

        // Ninety option: on sale, 30 against 60 and "50%"; off sale, 60 against 180 and "67%".
        binding.ninetyOption.run {
            (descriptionTextview as TextView).setText(R.string.ids_renewal_01129)
            (trophy as ImageView).visibility = View.GONE
            (earnTextview as TextView).visibility = View.GONE
            (discountTextview as TextView).let { discount ->
                discount.visibility = View.VISIBLE
                discount.text = if(isSale) "50%" else "67%"
            }
            (regularTextview as TextView).let { regular ->
                regular.visibility = View.VISIBLE
                regular.text = if(isSale) activity.getString(R.string.ids_renewal_00218).format(60) else activity.getString(R.string.ids_renewal_00218).format(180)
                regular.paintFlags = regular.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            activity.getString(R.string.ids_renewal_00218).let { formatString ->
                ReportHelper.setFormattedText(arrayOf<Any>(if (isSale) 30 else 60), 1, formatString, priceTextview as TextView)
            }
            (earnBonusLinearlayout as LinearLayout).run {
                isActivated = false
                setOnClickListener(ExplorePlanClickListener(this@RenewalDialog2, 5.toByte()))
            }

        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Refreshes the balance on every focus change, gained or lost.
        updateRubyBalance()
    }

    /**
     * Super runs first, then the ruby text is filled, so the balance shown is current when the
     * dialog opens.
     */
    override fun show() {
        super.show()
        updateRubyBalance()
    }

}
