/*
 * Hands each page reply and the refresh flag to the view model's pageLoadCoroutine, launched
 * through CoroutineLauncher in the scope NavigationHelper returns. An error only posts isLoading
 * false and reads no json.
 */
package unnamed

import org.json.JSONObject
import unnamed.PageLoadCoroutine.pageLoadCoroutine

/** A page of today's bidders for the bidding screen's view model (BlindMatchResponseHandler's kind 4). */
class TodayBiddingPageCallback(val viewModel: TodayBiddingViewModel, val refresh: Boolean) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        // The parsing runs in a coroutine in the view model's scope instead of on the callback
        // thread.
        CoroutineLauncher.launch(NavigationHelper.scopeOf(viewModel), null, null, { viewModel.pageLoadCoroutine(json, refresh) }, 3)
    }

    override fun onError(errorCode: Int, json: JSONObject?) {
        viewModel.isLoading.postValue(false)
    }
}
