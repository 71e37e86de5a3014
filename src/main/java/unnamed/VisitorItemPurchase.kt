/*
 * Sends the one-visitor-quota purchase through the activity. When the reply carries a user object,
 * a User built from it becomes the stored current user.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.User
import org.json.JSONObject

/** Buys one visitor quota with rubies (the visitor dialog's purchase); the reply's toasts come from postAnswer. */
object VisitorItemPurchase {
    @JvmStatic
    fun buy(activity: BaseActivity, discounted: Boolean) {
        activity.postAnswer("visitor_1_quota", null, null, object : OptionalResponseListener() {
            // The user the server returns (with the new quota and balance) replaces the current one.
            override fun onSuccess(rawResult: JSONObject?) {
                // A null reply, or one without a user object, leaves the current user as it was.
                rawResult?.optJSONObject("user")?.let { GlobalApplication.instance.dataHandler.setMe(User(it)) }
            }
        })
    }
}
