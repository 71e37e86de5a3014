/*
 * Bottom sheet dialog that inflates its layout lazily and sets it as content while it is being
 * constructed. In onCreate it fills the tooltip with a month count and wires the next and close
 * views to SubsSuggestionClickListener. The init block makes the first read of binding, so
 * inflation happens during construction and every later read reuses that instance.
 */
package unnamed

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class RenewalDialog(val activity: BaseActivity, val tag: RenewalTag) : ExpandedBottomSheetDialog(activity, 6) {
    val binding: Lazy<Any?> = lazy { inflateBinding() }

    /** The views of dialog_suggestion_subs_photo_verified (ViewBindingSupplier's kind 27). */
    private fun inflateBinding(): RenewalDialogBinding2 {
        val root = layoutInflater.inflate(R.layout.dialog_suggestion_subs_photo_verified, null, false)
        // missingId always names the view being looked up, so the error reports the first required
        // ID that was not found.
        var missingId = R.id.close_view
        val closeView = ViewFinder.findChild(R.id.close_view, root)
        if (closeView != null) {
            missingId = R.id.next_textview
            val nextTextview = ViewFinder.findChild(R.id.next_textview, root) as TextView?
            if (nextTextview != null) {
                missingId = R.id.title_textview
                // title_textview must exist but is not kept in the binding.
                if (ViewFinder.findChild(R.id.title_textview, root) as TextView? != null) {
                    missingId = R.id.tooltip_textview
                    val tooltipTextview = ViewFinder.findChild(R.id.tooltip_textview, root) as TextView?
                    if (tooltipTextview != null) {
                        return RenewalDialogBinding2(root as FrameLayout, closeView, nextTextview, tooltipTextview)
                    }
                }
            }
        }
        ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        // The throw follows fail, so this function never returns without a binding even if fail
        // itself returns.
        throw NullPointerException()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = GlobalApplication.getCurrentUser()
        // Without a current user the tooltip keeps its layout text, but both click listeners are
        // still set.
        if (user != null) {
            val view = (this.binding.value as RenewalDialogBinding2).tooltipTextview
            val string = activity.getString(R.string.ids_renewal_01687)
            val isNewUser = user.isNewUser()
            val m = IabProductIds.productPairs
            // New users read productPairs[2], others productPairs[3], and the pair's second value
            // must be a Number. If it is 12, ids_renewal_01687 is formatted with the single
            // argument 12.
            val pair = if (isNewUser) m[2] else m[3]
            val monthCount = (pair.second as Number).toInt()
            ReportHelper.setFormattedText(arrayOf<Any?>(monthCount), 1, string, view)
        }
        (this.binding.value as RenewalDialogBinding2).nextTextview.setOnClickListener(SubsSuggestionClickListener(this, 0))
        (this.binding.value as RenewalDialogBinding2).closeView.setOnClickListener(SubsSuggestionClickListener(this, 1))
    }

    init {
        this.setContentView((this.binding.value as RenewalDialogBinding2).root)
    }
}
