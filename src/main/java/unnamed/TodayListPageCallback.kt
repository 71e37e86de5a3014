/*
 * Runs a successful page through loadRubyHistory in a coroutine on the view model's scope, passing
 * the refresh flag. An error only sets loadingState back to false.
 */
package unnamed

import org.json.JSONObject
import unnamed.RubyHistorySuspendBlock.loadRubyHistory

/** A page of the Today tab's list for its loader (BlindMatchResponseHandler's kind 5). */
class TodayListPageCallback(val viewModel: ListLoaderViewModel, val refresh: Boolean) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        CoroutineLauncher.launch(NavigationHelper.scopeOf(viewModel), null, null, { loadRubyHistory(json, viewModel, refresh) }, 3)
    }

    override fun onError(errorCode: Int, json: JSONObject?) {
        viewModel.loadingState.value = false
    }
}
