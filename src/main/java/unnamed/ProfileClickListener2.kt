/*
 * One listener class serves two click targets, picked by kind, and takes its data from the clicked
 * view's tag. The adapter's activity must be a BlindMatchActivity; otherwise the cast throws
 * before kind is even checked.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchUserData

/**
 * Clicks in the Blind Match chat's member rows (ChatProfileAdapter): kind 0 on a message's reply
 * area makes that message (the view's tag) the one the next message replies to; other kinds, on a
 * member's photo, open that member's (the tag's) profile dialog.
 */
class ProfileClickListener2(@JvmField val adapter: ChatProfileAdapter, @JvmField val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = adapter.activity as BlindMatchActivity
        when (kind.toInt()) {
            0 -> {
                // A tag that is missing or not a ChatMessage2 ends the click without showing the
                // reply bar.
                val message = view.tag as? ChatMessage2 ?: return
                // BlindMatchActivity.sendMessage reads the reply from the bar's tag while it is visible.
                activity.binding.replyLayout.tag = message
                activity.binding.replyLayout.visibility = View.VISIBLE
            }
            else -> activity.showUserDialog(view.tag as? BlindMatchUserData)
        }
    }
}
