/*
 * Starts voice playback once the player is prepared and puts every attached voice row into its
 * playing state. A countdown timer, stored on the adapter, ticks each second and updates each
 * attached voice row's remaining time. When the timer finishes, it calls the adapter's
 * releaseResources.
 */
package unnamed

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import com.quaranex.meeff.activity.ProfileEditAdapter
import com.quaranex.meeff.activity.VoiceViewHolder

/**
 * The profile editor's voice player is ready (ProfileEditClickListener2's kind 3, kind 1 here): it
 * plays, the voice row shows its pause control and counts the seconds left (the adapter's timer),
 * and the editor releases the player when the voice ends.
 */
class MediaPreparedListener(val editor: ProfileEditAdapter, val player: MediaPlayer, val kind: Byte) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.start()
        editor.countDownTimer = object : CountDownTimer(player.duration.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                for (holder in editor.attachedHolders) {
                    // Rounds up to whole seconds: 2500 ms left shows 3" and 2000 ms shows 2".
                    if (holder is VoiceViewHolder) holder.binding.timeTextView.text = "${(millisUntilFinished + 999) / 1000}\""
                }
            }

            override fun onFinish() = editor.releaseResources()
        }.start()
        // Only holders attached at this moment switch to the playing state; rows bound later are
        // not changed here.
        for (holder in editor.attachedHolders) {
            if (holder is VoiceViewHolder) {
                holder.binding.playLayout.isActivated = true
                holder.binding.pauseAnimationView.visibility = View.VISIBLE
                holder.binding.playAnimationView.playAnimation()
            }
        }
    }
}
