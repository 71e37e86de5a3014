/*
 * Confirm button for using an item. It closes the dialog, refreshes the activity's session, then
 * has the view model spend one of the item named by label.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.MyItemActivity

/** Confirming an item's use on My items (CardClickListener's kind 14, split out): the item is used. */
class MyItemUseConfirmListener(
    private val dialog: Dialog2,
    private val activity: MyItemActivity,
    private val label: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.refreshSession()
        activity.viewModel.useItem(activity, label)
    }
}
