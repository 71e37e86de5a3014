package unnamed

/** The user's own voice message row of the Blind Match chat (ChatVoiceViewHolder on its binding). */
class ChatMeVoiceViewHolder(adapter: ChatProfileAdapter, @JvmField val binding: BlindMatchMeVoiceBinding) :
    ChatVoiceViewHolder(adapter, binding.root, binding.playPauseView, binding.progressBarView, binding.progressTimeTextView)
