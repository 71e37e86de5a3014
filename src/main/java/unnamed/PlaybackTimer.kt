/*
 * A countdown timer that fires every 100 ms and writes the player's position, in whole seconds,
 * into one of two dialogs chosen by kind. Each tick updates only the time text. On finish it also
 * shows the final time, deactivates the play button and tells the dialog that playback ended.
 */
package unnamed

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView

class PlaybackTimer(
    @JvmField val player: MediaPlayer,
    @JvmField val target: BaseSheetDialog,
    millis: Long,
    @JvmField val kind: Byte
) : CountDownTimer(millis, 100L) {

    override fun onFinish() {
        when (kind.toInt()) {
            0 -> {
                // Integer division truncates, so 7450 ms shows as 7 seconds, giving "00:07".
                // Anything under 1000 ms gives 0 and the fixed "00:00".
                val seconds = player.currentPosition / 1000
                val dialog = target as ExpandedBottomSheetDialog
                val timeText = (dialog.bindingHolder.binding as ExploreBlockBinding).timeText
                val text = if (seconds > 0) String.format("00:%02d", seconds) else "00:00"
                timeText.text = text
                (dialog.bindingHolder.binding as ExploreBlockBinding).playButton.isActivated = false
                dialog.finishPlayback()
            }
            else -> {
                // Failures in this branch, such as an unexpected binding lookup, are printed and
                // swallowed so the timer callback does not throw.
                val dialog = target as VoiceEditDialog
                try {
                    val seconds = player.currentPosition / 1000
                    val timeText = dialog.binding().playerLayout.timeText as TextView
                    // This dialog shows only the seconds field: 7 seconds gives "07", and 0 gives
                    // "00".
                    val text = if (seconds > 0) String.format("%02d", seconds) else "00"
                    timeText.text = text
                    (dialog.binding().playerLayout.playButton as ImageView).isActivated = false
                    dialog.onPlaybackFinished()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Mirrors onFinish's time formatting per kind, but leaves the play button and the dialog state
     * alone.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (kind.toInt()) {
            0 -> {
                val seconds = player.currentPosition / 1000
                val timeText = ((target as ExpandedBottomSheetDialog).bindingHolder.binding as ExploreBlockBinding).timeText
                val text = if (seconds > 0) String.format("00:%02d", seconds) else "00:00"
                timeText.text = text
            }
            else -> try {
                val seconds = player.currentPosition / 1000
                val timeText = (target as VoiceEditDialog).binding().playerLayout.timeText as TextView
                val text = if (seconds > 0) String.format("%02d", seconds) else "00"
                timeText.text = text
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
