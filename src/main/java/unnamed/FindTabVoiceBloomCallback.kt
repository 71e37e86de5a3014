/*
 * Handles the Voice Bloom info reply for the Find tab. On success it launches a coroutine on the
 * fragment's lifecycle scope that passes the possibly null JSON to onVoiceBloomResponse. On error
 * it only hides the loading dialog.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The Find tab's Voice Bloom info reply (split out of ResponseHandler's kind 18, which
 * FindTabClickListener's Voice Bloom button asked for): the answer goes to the fragment on its
 * lifecycle scope; an error only ends the loading state.
 */
class FindTabVoiceBloomCallback(val fragment: VoiceBloomFragment) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        fragment.apply {
            lifecycleScope.launch {
                onVoiceBloomResponse(json)
            }
        }
    }

    override fun onError(code: Int, json: JSONObject?) {
        fragment.hideLoadingDialog()
    }
}
