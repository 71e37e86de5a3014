/*
 * A click listener for a RubyPurchaseDialog whose behaviour is fixed by the action byte given at
 * construction. Action 0 dismisses the fragment. Any other value builds a user-report dialog from
 * a layout, wires its reason and cancel rows, and shows it. If a required child view is absent,
 * ThrowHelper.fail is called with that view's resource name.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchUserData
import com.quaranex.meeff.kr.R

class DialogClickListener2 : View.OnClickListener {
    private val action: Byte
    private val fragment: RubyPurchaseDialog

    constructor(fragment: RubyPurchaseDialog, action: Byte) {
        this.action = action
        this.fragment = fragment
    }

    override fun onClick(view: View) {
        val fragment = fragment

        // Only 0 is special-cased, so every non-zero action byte opens the report dialog.
        when (this.action.toInt()) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                val inflater = fragment.layoutInflater
                // The view is inflated without a parent, so it is not attached until the dialog
                // wraps it.
                val dialogView = inflater.inflate(R.layout.dialog_blind_match_user_report, null as ViewGroup?, false)

                // Id of the view currently looked up, reported when it is missing
                var missingId = R.id.cancel_textview
                // Each lookup is nested inside the previous success, and missingId is set just
                // before each lookup. When a lookup returns null, missingId names that view. For
                // example, a missing name_textview leaves missingId set to name_textview.
                val cancelTextView = ViewFinder.findChildViewById(R.id.cancel_textview, dialogView) as TextView?
                if (cancelTextView != null) {
                    missingId = R.id.name_textview
                    val nameTextView = ViewFinder.findChildViewById(R.id.name_textview, dialogView) as TextView?
                    if (nameTextView != null) {
                        missingId = R.id.reason_1st_textview
                        val reason1stTextView = ViewFinder.findChildViewById(R.id.reason_1st_textview, dialogView) as TextView?
                        if (reason1stTextView != null) {
                            missingId = R.id.reason_2nd_textview
                            val reason2ndTextView = ViewFinder.findChildViewById(R.id.reason_2nd_textview, dialogView) as TextView?
                            if (reason2ndTextView != null) {
                                missingId = R.id.reason_3rd_textview
                                val reason3rdTextView = ViewFinder.findChildViewById(R.id.reason_3rd_textview, dialogView) as TextView?
                                if (reason3rdTextView != null) {
                                    // The cast assumes the layout's root is a LinearLayout and
                                    // throws otherwise.
                                    val layout = dialogView as LinearLayout
                                    val builder = AlertDialogBuilder(fragment.context)
                                    val dialog = DialogHelper.createViewWrapper(builder, layout, builder)

                                    // This throws if the fragment's userData is not a
                                    // BlindMatchUserData.
                                    val userData = fragment.userData as BlindMatchUserData

                                    nameTextView.text = userData.displayName

                                    // The three reason rows share the dialog and fragment and
                                    // differ only by index 0, 1 or 2.
                                    reason1stTextView.setOnClickListener(DismissAndReportClickListener(dialog, fragment, 0))

                                    reason2ndTextView.setOnClickListener(DismissAndReportClickListener(dialog, fragment, 1))

                                    reason3rdTextView.setOnClickListener(DismissAndReportClickListener(dialog, fragment, 2))

                                    cancelTextView.setOnClickListener(ButtonCallback(dialog, 6))

                                    // Skipped when the dialog has no window. Otherwise the default
                                    // background is cleared so only the inflated layout is drawn.
                                    dialog.window?.let {
                                        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    }

                                    dialog.show()
                                    // Returning here keeps the failure report below for the case
                                    // where a lookup fails.
                                    return
                                }
                            }
                        }
                    }
                }

                ThrowHelper.fail("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
            }
        }
    }
}
