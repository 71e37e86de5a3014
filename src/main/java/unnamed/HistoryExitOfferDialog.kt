package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * The exit offer shown after leaving the explore-history purchase (RubyPurchaseDialog's type 10,
 * dialog_discount_history): a title naming the item; back asks before leaving (BackPressedHandler's
 * default kind, through SaleLeaveBackCallback); close and next are PurchaseDialogListener's kinds
 * (close logs the leave and goes back, next opens the half-price history purchase).
 */
class HistoryExitOfferDialog(@JvmField val activity: BaseActivity, @JvmField val listener: HistoryListener?) : ExpandedBottomSheetDialog(activity, 6) {
    val closeView: View
    val nextView: TextView
    val titleView: TextView

    init {
        val view = layoutInflater.inflate(R.layout.dialog_discount_history, null, false)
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
        ReportHelper.setFormattedText(arrayOf<Any>(activity.getString(R.string.ids_renewal_00489)), 1, titleFormat, titleView)
        closeView.setOnClickListener(PurchaseDialogListener(this, 0))
        nextView.setOnClickListener(PurchaseDialogListener(this, 1))
    }
}
