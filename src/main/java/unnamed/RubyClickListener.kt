/*
 * Handles taps in the ruby pack dialog. Kinds 0 and 1 pass the ProductDetails stored in the tapped
 * view's tag to the dialog's listener, and kind 2 starts RubyRechargeActivity. Every kind,
 * including unknown ones, then dismisses the dialog.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.quaranex.meeff.activity.RubyRechargeActivity

/**
 * Clicks of the ruby pack dialog; kind: 0 and 1 hand the tapped pack's product to the dialog's
 * listener, 2 opens the ruby screen, any other kind closes the dialog.
 */
class RubyClickListener(val dialog: RubyShopDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The tapped view's tag must hold a ProductDetails; any other tag throws
            // ClassCastException before the dialog is dismissed.
            0, 1 -> dialog.listener.onProductDetailsReady(v.tag as ProductDetails)
            2 -> dialog.activity.startActivity(Intent(dialog.activity, RubyRechargeActivity::class.java))
        }
        dialog.dismiss()
    }
}
