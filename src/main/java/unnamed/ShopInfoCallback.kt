/*
 * The activity reloads its state on both success and error. A success body that carries
 * undoableUser opens UndoSaleDialog for that user, with ShopUndoPurchase as its listener.
 */
package unnamed

import android.widget.Toast
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import org.json.JSONObject

/**
 * The shop's reply to /shop/info/v1 (split out of ApiResponseDispatcher's kind 19): a returned
 * "undoableUser" opens the undo purchase dialog (SaleDiscountDialog's variant 0); otherwise a toast
 * confirms.
 */
class ShopInfoCallback(val target: ShopAdapter) : JsonCallback() {
    override fun onSuccess(response: JSONObject?) {
        val activity = target.activity
        activity.reloadState()
        try {
            // A null response throws here and is caught below, so only the reload and a stack
            // trace result.
            if (response!!.has("undoableUser")) {
                val undoable = User(response.optJSONObject("undoableUser"))
                val dialog = UndoSaleDialog(activity, undoable, false, ShopUndoPurchase(target, undoable))
                dialog.show()
            } else {
                Toast.makeText(activity, R.string.ids_renewal_01023, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onError(errorCode: Int, response: JSONObject?) {
        target.activity.reloadState()
    }
}
