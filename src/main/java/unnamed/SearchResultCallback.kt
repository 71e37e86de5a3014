/*
 * Ends the loading state on every reply. On success it stores the returned user as current and
 * runs ExploreFilterLambda(2, activity); on failure it posts an ApiFailEventData to holder.first.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.model.User
import org.json.JSONObject

/**
 * The reply to saving the explore filter (/user/updateFilter/v1): the returned user, which carries
 * the saved filter, becomes the current one and the screen closes with RESULT_OK, so explore starts
 * over with it; a refusal goes to the screen's failure state (holder.first).
 */
class SearchResultCallback(val activity: ExploreFilterActivity, val holder: TripleStateHolder, val kind: Byte) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        activity.reloadState()
        // A missing body or user key keeps the current user, but the next step still runs.
        json?.optJSONObject("user")?.let { GlobalApplication.instance.dataHandler.setMe(User(it)) }
        ExploreFilterLambda(2, activity).run()
    }

    override fun onError(statusCode: Int, json: JSONObject?) {
        activity.reloadState()
        // A null error body becomes an empty JSONObject, so the event always carries one.
        @Suppress("UNCHECKED_CAST")
        (holder.first as MutableResult<Any?>).value = ApiFailEventData("userUpdateFilter", statusCode, json ?: JSONObject())
    }
}
