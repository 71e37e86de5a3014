/*
 * Keeps one voice message row's controls in step with the activity's single voice player. The
 * row's message sits in the play button's tag, and its fileUrl is matched against the activity's
 * current audioUrl. Only a match lets the row read the play state and position; every other row
 * shows as idle. refresh runs the same update on each timer tick.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity

/**
 * A voice message row of the Blind Match chat (the user's own: ChatMeVoiceViewHolder, another
 * member's: ChatYouVoiceViewHolder); ChatProfileAdapter binds it. Its play button shows whether the
 * row's message (the button's tag) is playing, and the bar and time how far.
 */
abstract class ChatVoiceViewHolder(
    @JvmField val adapter: ChatProfileAdapter,
    root: View,
    private val playPauseView: View,
    private val progressBarView: ProgressBar,
    private val progressTimeTextView: TextView,
) : RecyclerView.ViewHolder(root) {

    /**
     * Null when the tag is missing or is not a MessageData, which makes player null and the row
     * show as idle.
     */
    private val fileUrl: String?
        get() = (playPauseView.tag as? MessageData)?.getProperty("fileUrl")

    /** The activity's voice player, when it holds this row's message. */
    private val player
        get() = (adapter.activity as BlindMatchActivity).let { if (it.audioUrl != null && it.audioUrl == fileUrl) it.voicePlayer else null }

    fun updatePlayState() {
        val p = player
        // A query that the player rejects with IllegalStateException counts as not playing.
        playPauseView.isSelected = try {
            p?.isPlaying == true
        } catch (e: IllegalStateException) {
            false
        }
        val progress = try {
            p?.let { it.currentPosition to it.duration }
        } catch (e: IllegalStateException) {
            null
        }
        // Null covers both a player that does not hold this row and a rejected query: the bar
        // resets and the time is hidden, though it keeps its layout space.
        if (progress == null) {
            progressBarView.progress = 0
            progressTimeTextView.visibility = View.INVISIBLE
        } else {
            val (position, duration) = progress
            // A duration of 0 or less, as before the length is known, is replaced by 1 so the
            // bar's max stays positive.
            progressBarView.max = if (duration > 0) duration else 1
            progressBarView.progress = position
            // The position is in milliseconds and is shown as minutes and seconds: 75500 gives sec
            // 75, shown as 01:15.
            val sec = position / 1000
            progressTimeTextView.text = "%02d:%02d".format(sec / 60, sec % 60)
            progressTimeTextView.visibility = View.VISIBLE
        }
    }

    /** Called on the chat's timer tick. */
    fun refresh() = updatePlayState()
}
