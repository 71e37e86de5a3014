/*
 * Holds the item-request result and sends use requests. requestItem checks the current user's
 * items locally and either sets message or falls back to click kind 5. useItem calls the server
 * and replaces the stored user with the one in the reply.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.model.User
import org.json.JSONObject

/**
 * My items' state: the held item the user asked for (MyItemActivity.handleResult asks to confirm
 * its use), and the use itself.
 */
class MyItemViewModel : ViewModel() {
    @JvmField
    val message = MutableResult<String>()

    /** A held item (a count left) is offered for use; an item the user does not hold leads to the shop. */
    fun requestItem(activity: MyItemActivity, label: String) {
        // getMe() is used without a null check, so a current user must exist. An item counts as
        // held only with a count above 0, so a count of 0 falls through to kind 5.
        if (GlobalApplication.instance.dataHandler.getMe().items.any { it.itemId == label && it.count > 0 }) {
            // Setting value rather than posting it means this must run on the main thread.
            message.value = label
        } else {
            MyItemClickListener(activity, 5).onClick(activity.window.decorView)
        }
    }

    /** Spends one of the item; the server's user (one fewer, the item running) becomes the current one. */
    fun useItem(activity: MyItemActivity, label: String) {
        RestClient.useItem(label, null, ItemUseCallback(activity, object : OptionalResponseListener() {
            override fun onSuccess(json: JSONObject?) {
                // A reply without a user object leaves the stored user unchanged.
                json?.optJSONObject("user")?.let { GlobalApplication.instance.dataHandler.setMe(User(it)) }
            }
        }))
    }
}
