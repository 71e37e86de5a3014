/*
 * Handles the matching-count reply. It parses the JSON into FindMatchingCount with Gson and stores
 * it in the view model, together with the time the request started.
 */
package unnamed

import com.google.gson.Gson
import com.quaranex.meeff.model.FindMatchingCount
import org.json.JSONObject

/**
 * The reply to the main screen's matching count poll (MainActivityLambda): the counts go to the
 * view model's throttle, which the tabs observe, and the request time is kept so the next poll
 * waits ten minutes. A failed poll keeps the old time, so it is asked again on the next tick.
 */
class MatchCountCallback(private val viewModel: SettingsViewModel, private val requestedAt: Long) : JsonCallback() {
    override fun onSuccess(rawResult: JSONObject?) {
        // A null reply changes neither the refresh time nor the counts.
        if (rawResult == null) return
        viewModel.lastRefreshTime = requestedAt
        viewModel.throttle.value = Gson().fromJson(rawResult.toString(), FindMatchingCount::class.java)
    }
}
