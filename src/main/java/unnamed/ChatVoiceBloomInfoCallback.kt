/*
 * Reacts to one server reply by hiding the fragment's loading state first on both paths, then, on
 * success only, opening the intro screen and queueing follow-up tasks on the clicked view.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity
import org.json.JSONObject

/**
 * The answer to the chat dashboard's Voice Bloom entry (ResponseHandler2's kind 5, split out of
 * that R8-merged callback for ChatEntryClickListener): the Voice Bloom info goes to its intro
 * screen, then the clicked banner's entry is marked (ConfigActionTask 6, then 7 200 ms later).
 */
class ChatVoiceBloomInfoCallback(
    private val fragment: ChatRoomDashboardFragment,
    private val clickedView: View?,
) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        fragment.hideLoading()
        try {
            fragment.logAnalyticsEvent(Bundle(), "chat_vb")
            val intent = Intent(fragment.activity, VoiceBloomIntroActivity::class.java)
            // The whole reply is handed to the intro screen as a JSON string; a null body becomes the text "null".
            intent.putExtra("VoiceBloomInfo", json.toString())
            fragment.startActivity(intent)
            // With no clicked view the follow-up tasks are skipped; posting queues them on the
            // view's message queue, so both run only after onSuccess returns, the second one 200
            // ms after being queued.
            if (clickedView != null) {
                clickedView.post(ConfigActionTask(fragment, 6))
                clickedView.postDelayed(ConfigActionTask(fragment, 7), 200L)
            }
        } catch (ex: Exception) {
            // Any exception thrown above, such as a failed activity start, is printed and
            // swallowed, so the steps after the failing one do not run and the loading state stays
            // hidden.
            ex.printStackTrace()
        }
    }

    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        fragment.hideLoading()
    }
}
