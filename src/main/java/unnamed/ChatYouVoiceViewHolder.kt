package unnamed

/** Another member's voice message row of the Blind Match chat (ChatVoiceViewHolder on its binding). */
class ChatYouVoiceViewHolder(adapter: ChatProfileAdapter, @JvmField val binding: BlindMatchYouVoiceBinding) :
    ChatVoiceViewHolder(adapter, binding.root, binding.playPauseView, binding.progressBarView, binding.progressTimeTextView)
