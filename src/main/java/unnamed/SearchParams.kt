/*
 * Requests here return at once. Each one refreshes the activity's session, then sends through
 * RestClient with a FilterRequestCallback that holds this model and a kind, and the reply reaches
 * the holders only later.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.model.User
import org.json.JSONObject

/**
 * The explore fragment's own view model (ExploreFragment.viewModel). Its requests answer through
 * FilterRequestCallback, which puts each result on one of these for the fragment's observers
 * (ExploreObserver): the undoable user, the Vibe Meet setting, the face recommendation's matches,
 * the current user after a filter change, and failures.
 */
class SearchParams : ViewModel() {
    @JvmField val errorHandler = MutableResult<ApiFailEventData>()
    @JvmField val undoableUser = EventResult<User>()
    @JvmField val vibeMeetSettings = EventResult<VibeMeetSettingInfo>()
    @JvmField val matchedUsers = EventResult<JSONObject>()
    /** The current user once a filter change was applied (UserFetchLambda's phases 0-6). */
    @JvmField val userEvents = EventResult<User?>()
    @JvmField val signalEvents = EventResult<Unit>()

    /** Asks the shop for the user whose answer can be undone (FilterRequestCallback's kind 8). */
    fun requestShopInfo(activity: MainActivity) {
        activity.refreshSession()
        // Kind 8 picks the callback branch for this reply; the request body is an empty
        // JsonParams.
        RestClient.post("/shop/info/v1", JsonParams(), FilterRequestCallback(activity, this, 8), true)
    }

    /** Reads the user's Vibe Meet setting (FilterRequestCallback's last kind). */
    fun requestFaceTalk(activity: MainActivity) {
        activity.refreshSession()
        // Kind 9 picks the callback branch for the setting reply.
        RestClient.getVibeMeetSetting(FilterRequestCallback(activity, this, 9))
    }
}
