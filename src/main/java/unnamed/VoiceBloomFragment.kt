package unnamed

import android.content.Intent
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity
import org.json.JSONObject

/**
 * The main screen's Find tab (page 1 of MainTabsPagerAdapter; MainActivity removes it with the other
 * leftover tab fragments). Neither its class nor a layout or binding for it is in the app, so it is
 * written from these callers only: a tab page with no views of its own, which ends its loading
 * state and opens the Voice Bloom intro with the info the server answered (ResponseHandler's Find
 * tab kind).
 */
class VoiceBloomFragment : BaseFragment2() {

    fun hideLoadingDialog() = hideLoading()

    /** The Voice Bloom info for this tab: the intro opens with it, as from the other tabs. */
    fun onVoiceBloomResponse(json: JSONObject?) {
        hideLoading()
        if (json == null) {
            return
        }
        val intent = Intent(activity, VoiceBloomIntroActivity::class.java)
        intent.putExtra("VoiceBloomInfo", json.toString())
        startActivity(intent)
    }
}
