/*
 * Holds the intro's live Voice Bloom info and failure events; getVoiceBloomInfo starts the
 * request, and the callback writes results back into this holder.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo
import com.quaranex.meeff.model.ApiFailEventData

/** The Voice Bloom intro's state: the Voice Bloom info (free calls left today) and failed requests. */
class VoiceBloomInfoHolder : ViewModel() {
    @JvmField
    val voiceBloomInfo = MutableLiveData<VoiceBloomInfo>()
    @JvmField
    val apiFailEvent = MutableResult<ApiFailEventData>()

    /** Asks the server for the Voice Bloom info; the answer lands in voiceBloomInfo. */
    fun getVoiceBloomInfo() {
        // Every call starts a new request, and each reply overwrites the previous info.
        RestClient.getVoiceBloomInfo(VoiceBloomInfoCallback(this))
    }
}
