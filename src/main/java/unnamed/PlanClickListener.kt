/*
 * Routes taps in the plan selection dialog by kind: the two plan rows update the selection, kind 2
 * cancels, and every other kind buys the plan carried in the tapped view's tag.
 */
package unnamed

import android.view.View
import com.android.billingclient.api.ProductDetails

/**
 * The plan dialog's taps: 0 and 1 select plan one or two, 2 closes it as cancelled (its opener
 * listens for the cancel), 3 buys the selected plan, whose details the purchase button carries.
 */
class PlanClickListener(val dialog: PlanSelectionDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> dialog.updateSelection(view)
            2 -> dialog.cancel()
            else -> (view.tag as? ProductDetails)?.let {
                dialog.listener.onPlanSelected(it)
                dialog.dismiss()
            }
        }
    }
}
