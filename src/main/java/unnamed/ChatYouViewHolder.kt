package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Another member's text message row of the Blind Match chat; ChatProfileAdapter binds it. */
class ChatYouViewHolder(@JvmField val adapter: ChatProfileAdapter, @JvmField val binding: BlindMatchYouBinding) :
    RecyclerView.ViewHolder(binding.root)
