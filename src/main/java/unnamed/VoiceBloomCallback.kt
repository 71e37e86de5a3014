/*
 * Forwards a chat-now item choice to a purchase for one fixed user and activity, with no message
 * attached.
 */
package unnamed

import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.model.User

/**
 * The profile detail's chat-now button (kind 11): the chosen chat-now item is bought for [user]
 * without a message and the chat room opens (ResultBuilder.buyChatNow). [isPending] is the
 * screen's pending-answer state when the dialog opened.
 */
class VoiceBloomCallback(val kind: Int, val activity: UserDetailActivity, val user: User, val isPending: Boolean) : ChatNowPurchaseListener {
    /**
     * Each choice passes its item id straight through, so every call buys for the same user.
     */
    override fun onBuyItem(itemId: String) = ResultBuilder.buyChatNow(activity, user, itemId, null)
}
