/*
 * One object is both a value observer, through invoke(Any?), and a keyboard callback, through
 * invoke(Boolean); its kind, fixed at construction, picks the branch. Messages are added to the
 * activity's chatItems one at a time, and blindMatchChatAdapter is told of each insert. A channel
 * change rebinds every row. Both paths that add rows, and the keyboard opening, end in the same
 * scroll to the last row.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData

/**
 * BlindMatchActivity's observers (the first commit names them BlindMatchCallback(activity, kind)):
 * kind 0 the channel (and, until the round has it, its time table), 1 a chat message, 2 a notice, 3 the status text; kind 4 is told when the
 * soft keyboard opens or closes.
 */
class BlindMatchCallback(
    @JvmField val activity: BlindMatchActivity,
    @JvmField val kind: Int
) : (Any?) -> Unit, KeyboardStateCallback {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Member names and photos of the rows come from the channel, which the adapter
                // holds, so every row is bound again.
                if (value is BlindMatchChannelData) {
                    activity.blindMatchChatAdapter.channelData = value
                    activity.blindMatchChatAdapter.notifyDataSetChanged()
                    // Until the round has its phase time table (the group is complete), every
                    // channel change asks for it again.
                    val viewModel = activity.viewModel
                    // isNullOrEmpty covers no round data yet, a null table and an empty one; any
                    // of them starts the load.
                    if (viewModel.blindMatchData.value?.timeTable.isNullOrEmpty()) {
                        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, BlindMatchInfoLoad(viewModel, false), 3)
                    }
                }
            }
            1, 2 -> {
                // Values of any other type, null included, are ignored.
                val message = value as? ChatMessage2 ?: return
                // A sent message comes back both as the send answer and as the channel's message
                // event; the rows keep stable ids, so one with an id already listed is not added.
                val id = message.getProperty("id")
                // A message with a null or empty id is always added. The check scans the whole
                // list and skips rows that aren't ChatMessage2.
                if (!id.isNullOrEmpty() && activity.chatItems.any { (it as? ChatMessage2)?.getProperty("id") == id }) return
                activity.chatItems.add(message)
                // The index is taken after the add: with five rows before, the new one is inserted
                // at 5.
                activity.blindMatchChatAdapter.notifyItemInserted(activity.chatItems.size - 1)
                scrollToLast()
            }
            else -> activity.statusText = value as String?
        }
    }

    /**
     * Only opening scrolls; closing leaves the list where it is.
     */
    override fun invoke(keyboardOpen: Boolean) {
        // The list is kept at its newest message when the keyboard takes the lower half.
        if (keyboardOpen) {
            scrollToLast()
        }
    }

    private fun scrollToLast() {
        // An empty list has no last position, so nothing scrolls.
        if (activity.chatItems.isNotEmpty()) {
            activity.binding.chatRecyclerView.scrollToPosition(activity.chatItems.size - 1)
        }
    }
}
