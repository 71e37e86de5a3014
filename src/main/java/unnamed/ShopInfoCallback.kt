package unnamed

import android.widget.Toast
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import org.json.JSONObject

/**
 * The shop's reply to /shop/info/v1 (split out of ApiResponseDispatcher's kind 19): a returned
 * "undoableUser" opens the explore-undo purchase dialog; otherwise a toast confirms.
 */
class ShopInfoCallback(val target: ShopAdapter) : JsonCallback() {
    override fun onSuccess(response: JSONObject?) {
        val activity = target.activity as ShopActivity
        activity.reloadState()
        try {
            if (response!!.has("undoableUser")) {
                // The merged listener's kind 20 that the first commit passed is not in the code;
                // the dialog only keeps its listener.
                val dialog = SaleDiscountDialog(
                    activity,
                    User(response.optJSONObject("undoableUser")),
                    false,
                    null as SaleDiscountListener?
                )
                dialog.show()
            } else {
                Toast.makeText(activity, R.string.ids_renewal_01023, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onError(errorCode: Int, response: JSONObject?) {
        (target.activity as ShopActivity).reloadState()
    }
}
