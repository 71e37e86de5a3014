package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The "more" row of the admin chat (AdminChatAdapter binds it itself, so the holder keeps only the adapter and its views). */
class AdminChatMoreViewHolder(val adapter: AdminChatAdapter, val binding: AdminChatMoreBinding) : RecyclerView.ViewHolder(binding.root)
