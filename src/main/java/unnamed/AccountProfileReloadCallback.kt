/*
 * A JsonCallback in which both outcomes hide the loading indicator. On success the choice is made
 * from the user held by the app's data handler, not from the response JSON.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.AccountInfoActivity
import com.quaranex.meeff.activity.FacebookRecoveryActivity
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * The account screen's reload of the user (/user/me): a pending email switch opens the recovery
 * screen, otherwise a toast confirms. ResponseHandler's mode 0 (R8-merged, left out), split for
 * AccountInfoActivity.
 */
class AccountProfileReloadCallback(@JvmField val target: AccountInfoActivity) : JsonCallback() {
    override fun onError(code: Int, json: JSONObject?) {
        target.hideLoading() // hide loading indicator
    }

    override fun onSuccess(json: JSONObject?) {
        // run makes the activity the receiver, so the Intent and the Toast use it as their
        // Context.
        target.run {
            hideLoading()
            // me may be null; then the elvis branch runs and only the toast is shown.
            val me = GlobalApplication.instance.dataHandler.me
            // A non-null switch status sends the user to recovery; null only confirms with a
            // toast.
            me?.needEmailSwitchStatus?.let {
                startActivity(Intent(this, FacebookRecoveryActivity::class.java))
            } ?: run {
                Toast.makeText(this, R.string.ids_20230629_00021, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
