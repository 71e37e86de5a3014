package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A message row of the admin chat (AdminChatAdapter binds it itself, so the holder keeps only the adapter and its views). */
class AdminChatMessageViewHolder(val adapter: AdminChatAdapter, val binding: AdminChatMessageBinding) : RecyclerView.ViewHolder(binding.root)
