/*
 * Toggles one profile row's voice playback through a shared VoiceSession, which holds the single
 * MediaPlayer and its CountDownTimer; releasePlayers tears both down. Starting is asynchronous:
 * the prepared callback starts playback and the timer, and completion, timer end or an error
 * releases everything.
 */
package unnamed

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View

/**
 * ViewClickHandler's kind 26, the profile detail's voice play button: a playing voice stops (the
 * session's player and timer are released); otherwise the user's first voice file plays in the
 * session's one player, and its timer redraws the voice rows until the voice ends.
 */
class VoicePlayClickListener(
    val holder: VoiceViewHolder,
    val model: VoiceSession
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (v.isActivated) {
            model.releasePlayers()
            return
        }
        val url = model.user.voice.firstOrNull() ?: return
        // Another voice still held by the session is released first: one player per session.
        model.releasePlayers()
        try {
            val player = MediaPlayer()
            // Stored before preparing, so a later click or release can reach a player that is
            // still preparing.
            model.mediaPlayer = player
            player.setDataSource(url)
            player.setOnPreparedListener { mp ->
                if (model.mediaPlayer !== mp) return@setOnPreparedListener
                mp.start()
                // The timer spans the duration, at least 1 ms, so a duration of 0 or -1 still
                // gives a positive length; it ticks every 100 ms.
                model.countDownTimer = object : CountDownTimer(mp.duration.toLong().coerceAtLeast(1L), 100L) {
                    override fun onTick(millisUntilFinished: Long) = model.stopHolderPlayback()
                    override fun onFinish() = model.releasePlayers()
                }.start()
                holder.refreshVoiceState()
            }
            player.setOnCompletionListener { model.releasePlayers() }
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            model.releasePlayers()
        }
    }
}
