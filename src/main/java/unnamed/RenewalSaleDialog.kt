package unnamed

import android.os.Bundle
import android.text.Html
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class RenewalSaleDialog(
    val activity: BaseActivity,
    val fromRestore: Boolean,
    val listener: ChatRestoreListener
) : ExpandedBottomSheetDialog(activity, 6) {

    private val bindingLazy: Lazy<Any?> = lazy(DispatchingFunction(this, 1))

    val binding: BuyChatRestoreBinding
        get() = bindingLazy.value as BuyChatRestoreBinding

    init {
        // The binding is created lazily on first access here, so the content view exists before
        // onCreate wires listeners.
        setContentView(binding.root)
        if (fromRestore) {
            StringHelper.logEvent(activity, "shop_restore_chatroom_sale50_view")
        }
    }

    fun updatePriceText() {
        try {
            val me = GlobalApplication.instance.dataHandler.me
            // Any failure reading the current user or formatting the string is printed and
            // swallowed, leaving the ruby text unchanged.
            binding.rubyText.setText(Html.fromHtml(
                java.lang.String.format(activity.getString(R.string.ids_renewal_01121), me.ruby),
                0
            ))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses go through the dialog's own dispatcher callback rather than default
        // dismissal.
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 10))

        binding.closeButton.setOnClickListener(SaleDialogClickListener(this, 0))
        binding.buyButton.setOnClickListener(SaleDialogClickListener(this, 1))

        with(binding.discountText) {
            // Visibility 0 is VISIBLE and 8 is GONE; discount and original price show only when
            // opened from restore.
            visibility = if (fromRestore) 0 else 8
            text = "50%"
        }

        with(binding.originalPriceText) {
            visibility = if (fromRestore) 0 else 8
            text = java.lang.String.format(activity.getString(R.string.ids_renewal_00218), 20)
            // strike-through
            paintFlags = paintFlags or 0x10
        }

        ReportHelper.setFormattedText(
            arrayOf<Any>(if (fromRestore) 10 else 20),
            1,
            activity.getString(R.string.ids_renewal_00218),
            binding.priceText
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Refreshed on focus and on show so the ruby balance reflects changes made while the
        // dialog was hidden.
        updatePriceText()
    }

    override fun show() {
        super.show()
        updatePriceText()
    }
}
