package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity

/**
 * The user's own voice message row of the Blind Match chat; ChatProfileAdapter binds it. Its play button
 * shows whether the row's message (the button's tag) is playing, and the bar and time how far.
 */
class ChatMeVoiceViewHolder(@JvmField val adapter: ChatProfileAdapter, @JvmField val binding: BlindMatchMeVoiceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val fileUrl: String?
        get() = (binding.playPauseView.tag as? MessageData)?.getProperty("fileUrl")

    /** The activity's voice player, when it holds this row's message. */
    private val player
        get() = (adapter.activity as BlindMatchActivity).let { if (it.audioUrl != null && it.audioUrl == fileUrl) it.voicePlayer else null }

    fun updatePlayState() {
        val p = player
        binding.playPauseView.isSelected = try {
            p?.isPlaying == true
        } catch (e: IllegalStateException) {
            false
        }
        val progress = try {
            p?.let { it.currentPosition to it.duration }
        } catch (e: IllegalStateException) {
            null
        }
        if (progress == null) {
            binding.progressBarView.progress = 0
            binding.progressTimeTextView.visibility = View.INVISIBLE
        } else {
            val (position, duration) = progress
            binding.progressBarView.max = if (duration > 0) duration else 1
            binding.progressBarView.progress = position
            val sec = position / 1000
            binding.progressTimeTextView.text = "%02d:%02d".format(sec / 60, sec % 60)
            binding.progressTimeTextView.visibility = View.VISIBLE
        }
    }

    /** Called on the chat's timer tick. */
    fun refresh() = updatePlayState()
}
