package com.quaranex.meeff.feature.voicebloom.fragment

import android.app.Activity
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity

/** Back from the find and loading pages: leaves Voice Bloom (closing any room) for the feed below it. */
fun gotoFeed(activity: Activity) {
    (activity as? VoiceBloomMainActivity)?.finishVoiceBloom() ?: activity.finish()
}
