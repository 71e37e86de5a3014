package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * The exit offer shown after leaving the reset-all purchase (RubyPurchaseDialog's type 11,
 * dialog_discount_reset_all): a title naming the item; back asks before leaving (the back handler
 * every exit offer registers, DialogBackPressedCallback's kind 0); close and next are the exit
 * offer's buttons as PurchaseDialogListener writes them for the history offer (type 10): close
 * logs the leave and goes back, next opens the discounted purchase dialog.
 */
class ResetAllExitOfferDialog(@JvmField val activity: BaseActivity, @JvmField val listener: ResetAllListener?) : ExpandedBottomSheetDialog(activity, 6) {
    val closeView: View
    val nextView: TextView
    val titleView: TextView

    init {
        val view = layoutInflater.inflate(R.layout.dialog_discount_reset_all, null, false)
        fun requireView(id: Int): View = ViewFinder.findChildViewById(id, view) ?: run {
            ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            throw NullPointerException()
        }
        closeView = requireView(R.id.close_view)
        nextView = requireView(R.id.next_textview) as TextView
        titleView = requireView(R.id.title_textview) as TextView
        setContentView(view as FrameLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, SaleLeaveBackCallback(this, activity, true))
        val titleFormat = activity.getString(R.string.ids_renewal_01144)
        ReportHelper.setFormattedText(arrayOf<Any>(activity.getString(R.string.ids_renewal_00497)), 1, titleFormat, titleView)
        closeView.setOnClickListener {
            activity.logAnalyticsEvent(Bundle(), "exit_item_purchase_leave")
            onBackPressedDispatcher.onBackPressed()
        }
        nextView.setOnClickListener {
            dismiss()
            RenewalSaleDialog2(activity, true, listener).show()
            activity.logAnalyticsEvent(Bundle(), "exit_item_purchase_go")
        }
    }
}
