package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The user's own text message row of the Blind Match chat; ChatProfileAdapter binds it. */
class ChatMeViewHolder(@JvmField val adapter: ChatProfileAdapter, @JvmField val binding: BlindMatchMeBinding) :
    RecyclerView.ViewHolder(binding.root)
