/*
 * One listener object plays three roles for BaseActivity: a window-insets listener, a
 * purchase-query callback and a single-button dialog callback. All three act on the activity
 * passed in.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.quaranex.meeff.activity.BaseActivity

/**
 * BaseActivity's listener for two jobs: it keeps the content clear of the system bars once the
 * window is drawn edge to edge, and it hands the in-app purchases found on resume to
 * handlePurchase (consume only, as the other screens' purchase queries do). As the confirm button of
 * RenewalDialogCoroutine's notice (mode 1) it closes the notice.
 */
class RenewalDialogListener(val activity: BaseActivity) : OnApplyWindowInsetsListener, PurchasesResponseListener,
    MaterialDialog.SingleButtonCallback {

    /**
     * Any button action dismisses the notice, since which is not checked.
     */
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // setPadding replaces whatever padding the view had with the system-bar insets. For
        // example, a 24 px status bar and a 48 px navigation bar give a top padding of 24 and a
        // bottom padding of 48.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        // One try wraps the whole loop, so an exception from one purchase skips every purchase
        // after it in the list.
        try {
            for (purchase in purchases) {
                activity.handlePurchase(purchase, true, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
