package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The host's message row of the Blind Match chat; ChatProfileAdapter binds it. */
class ChatMcViewHolder(@JvmField val adapter: ChatProfileAdapter, @JvmField val binding: BlindMatchMcBinding) :
    RecyclerView.ViewHolder(binding.root)
