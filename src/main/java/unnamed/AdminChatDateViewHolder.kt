package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A date row of the admin chat (AdminChatAdapter binds it itself, so the holder keeps only the adapter and its views). */
class AdminChatDateViewHolder(val adapter: AdminChatAdapter, val binding: AdminChatDateBinding) : RecyclerView.ViewHolder(binding.root)
