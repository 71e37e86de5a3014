/*
 * Holds the LiveData and callbacks of the Voice Bloom result screen that response handlers fill.
 * VoiceBloomResultInfoCallback sets voiceBloomInfo on success and routes failures into
 * apiFailEvent.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.model.User
import java.util.function.Consumer

/**
 * What the Voice Bloom result screen hears from the server: the Voice Bloom info (free calls left)
 * after "again", failed requests, and the reward callbacks (a rewarded user, a reward kind).
 */
class VoiceBloomInfoReceiver : ViewModel() {
    @JvmField
    val voiceBloomInfo = MutableLiveData<VoiceBloomInfo>()
    @JvmField
    val apiFailEvent = MutableResult<ApiFailEventData>()
    /**
     * Both callbacks start as consumers that do nothing, so calling them before the screen assigns
     * its own has no effect.
     */
    @JvmField
    var userCallback: Consumer<User> = Consumer { }
    @JvmField
    var rewardCallback: Consumer<String> = Consumer { }
}
