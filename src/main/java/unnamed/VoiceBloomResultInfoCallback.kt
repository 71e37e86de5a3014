/*
 * Handles the Voice Bloom info reply. Success is parsed with Gson into the receiver's
 * voiceBloomInfo, and an error is reported together with the receiver's fail event.
 */
package unnamed

import com.google.gson.Gson
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo
import org.json.JSONObject

/**
 * The Voice Bloom info asked for by the result screen's "again" (ResponseCallback's Voice Bloom
 * result kind): the free calls left go to the screen's observer; a failure goes to its fail event.
 */
class VoiceBloomResultInfoCallback(@JvmField val receiver: VoiceBloomInfoReceiver) : JsonCallback() {

    override fun onSuccess(response: JSONObject?) {
        // Uses setValue, so this must run on the main thread; a null reply body throws at
        // response!!.
        receiver.voiceBloomInfo.value = Gson().fromJson(response!!.toString(), VoiceBloomInfo::class.java)
    }

    override fun onError(errorCode: Int, response: JSONObject?) {
        ReportHelper.reportApiFailure("voiceBloomInfo", errorCode, response, receiver.apiFailEvent)
    }
}
