/*
 * ViewModel shared by the call screen's fragments. getVoiceBloomPartnerInfo reloads the room from
 * the server and publishes it to stateLiveData, or publishes a fail event to eventLiveData.
 * Nothing in this class writes signalLiveData; its users set it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quaranex.meeff.feature.vibemeet.model.VoiceBloomSignalingInfo
import com.quaranex.meeff.model.ApiFailEventData
import org.json.JSONObject

/**
 * The Voice Bloom state that the call screen's fragments share: the matched room (signalLiveData),
 * the room as the server last reported it, e.g. after an extension (stateLiveData), and failed
 * requests (eventLiveData).
 */
class VoiceBloomSignalingHolder : ViewModel() {
    val signalLiveData = MutableLiveData<VoiceBloomSignalingInfo>()
    val stateLiveData = MutableLiveData<VoiceBloomSignalingInfo>()
    val eventLiveData = MutableLiveData<ApiFailEventData>()

    /** Reloads the partner and the room (its length changes when either side extends the call). */
    fun getVoiceBloomPartnerInfo(roomId: String) {
        RestClient.getVoiceBloomPartnerInfo(roomId, object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject) {
                // postValue lets the callback run on any thread. Observers get the value on the
                // main thread, and back-to-back replies may merge into the latest one.
                stateLiveData.postValue(Gson().fromJson(rawResult.toString(), VoiceBloomSignalingInfo::class.java))
            }

            override fun onError(responseCode: Int, rawResult: JSONObject?) {
                // The tag "voicebloomPartnerInfo" names the failed request for observers of
                // eventLiveData.
                eventLiveData.postValue(ApiFailEventData("voicebloomPartnerInfo", responseCode, rawResult))
            }
        })
    }
}
