/*
 * Turns the Voice Bloom info reply into a VoiceBloomInfo on the holder's live data, or passes the
 * error code to the holder's failure event.
 */
package unnamed

import com.google.gson.Gson
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo
import org.json.JSONObject

/** The Voice Bloom info for the intro (ApiResponseDispatcher's Voice Bloom info kind); a failure goes to its fail event. */
class VoiceBloomInfoCallback(@JvmField val holder: VoiceBloomInfoHolder) : JsonCallback() {

    override fun onSuccess(response: JSONObject?) {
        // A null body on success throws here; otherwise the JSON is re-serialised and parsed by
        // Gson.
        holder.voiceBloomInfo.value = Gson().fromJson(response!!.toString(), VoiceBloomInfo::class.java)
    }

    override fun onError(errorCode: Int, response: JSONObject?) {
        ReportHelper.reportApiFailure("voiceBloomInfo", errorCode, response, holder.apiFailEvent)
    }
}
