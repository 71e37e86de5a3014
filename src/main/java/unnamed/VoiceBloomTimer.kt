/*
 * Countdown of a VoiceBloomFindFragment's partner search. If it is not cancelled within
 * SEARCH_MILLIS, one minute, it ends the search through the hosting VoiceBloomMainActivity.
 */
package unnamed

import android.os.CountDownTimer
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomFindFragment

/**
 * How long the Voice Bloom search waits for a partner: when it runs out with no match, the search
 * ends. A match cancels it.
 */
class VoiceBloomTimer(val fragment: VoiceBloomFindFragment) : CountDownTimer(SEARCH_MILLIS, 1000L) {
    companion object {
        const val SEARCH_MILLIS = 60_000L
    }

    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * If the fragment is detached or hosted by another activity, the cast gives null and nothing
     * happens.
     */
    override fun onFinish() {
        (fragment.activity as? VoiceBloomMainActivity)?.finishVoiceBloom()
    }
}
