/*
 * Binds a user's voice row. The voice layout is shown only when the user has voice data, and in
 * that case the play button is wired and the state refreshed. refreshVoiceState reads the
 * session's media player: while playing it shows elapsed seconds and Lottie progress, otherwise it
 * shows the stored length from the second voice entry, or "00:??", and resets progress. The play
 * button's activated flag then chooses whether the duration container or the animation is visible.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.model.BaseViewHolder

class VoiceViewHolder(val model: VoiceSession, val views: UserVoiceViewBinding) : BaseViewHolder(views.root as LinearLayout) {
    override fun onBindViewHolder(position: Int) = with(views) {
        (voiceLayout as LinearLayout).isVisible = model.user.voice.isNotEmpty()
        if ((voiceLayout as LinearLayout).isVisible) {
            (playButton as View).setOnClickListener(VoicePlayClickListener(this@VoiceViewHolder, model))
            refreshVoiceState()
        }
    }

    fun refreshVoiceState() {
        if (model.user.voice.isEmpty()) return
        with(views) {
            try {
                model.mediaPlayer?.let { mp ->
                    (playButton as View).isActivated = mp.isPlaying
                    if (mp.isPlaying) {
                        (durationText as TextView).text = mp.currentPosition.div(1000).let { "00:%02d".format(it).takeIf { _ -> it > 0 } ?: "00:00" }
                        if (mp.currentPosition > 0) {
                            (progressAnimation as LottieAnimationView).progress =
                                ((1f * mp.currentPosition.toFloat()) / mp.duration).coerceIn(0f, 1f)
                        } else {
                            (progressAnimation as LottieAnimationView).progress = 0f
                        }
                    } else {
                        // A second voice entry, when present, is read as the clip length in
                        // seconds; with one entry, the length is shown as "00:??".
                        if (model.user.voice.size > 1) {
                            (durationText as TextView).text = "00:%02d".format(model.user.voice[1].toInt())
                        } else {
                            (durationText as TextView).text = "00:??"
                        }
                        (progressAnimation as LottieAnimationView).progress = 0f
                    }
                } ?: run {
                    (playButton as View).isActivated = false
                    (durationText as TextView).text =
                        if (model.user.voice.size > 1) {
                            "00:%02d".format(model.user.voice[1].toInt())
                        } else {
                            "00:??"
                        }
                    (progressAnimation as LottieAnimationView).progress = 0f
                }
                (durationContainer as View).isVisible = !(playButton as View).isActivated
                (progressAnimation as LottieAnimationView).isVisible = (playButton as View).isActivated
            } catch (e: Exception) {
                // Any exception is printed, and the remaining view updates are skipped, so
                // visibility may stay as it was.
                e.printStackTrace()
            }
        }
    }
}
