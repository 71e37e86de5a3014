/*
 * Handles the reply through JsonCallback's two hooks. Both first call reloadState, so the screen
 * refreshes whether or not the removal succeeded; only success drops the user and closes the
 * screen.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.UserDetailActivity
import org.json.JSONObject

/**
 * The reply to taking a banned, deleted or blocked user's like out of the lounge from the user
 * detail screen: the user leaves the lounge and the explore cards, and the detail closes.
 */
class LoungeRemoveCallback(val activity: UserDetailActivity, val kind: Int) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        activity.reloadState()
        val user = activity.user
        // The id is null when the activity has no user. The handler receives that null as it is.
        GlobalApplication.instance.loungeHandler.removeUserFromBoth(user?.id)
        GlobalApplication.instance.exploreHandler.removeUserFromOther(user)
        // Comes last, after the activity's user has been read and passed to both handlers.
        activity.closeWithAnimation()
    }

    override fun onError(statusCode: Int, json: JSONObject?) {
        activity.reloadState()
    }
}
