package unnamed

import androidx.recyclerview.widget.RecyclerView

// AdminChatAdapter's rows; the adapter binds them itself, so each holder only keeps the adapter and its views.

/** A message row of the admin chat. */
class AdminChatMessageViewHolder(val adapter: AdminChatAdapter, val binding: AdminChatMessageBinding) : RecyclerView.ViewHolder(binding.root)

/** A date row of the admin chat. */
class AdminChatDateViewHolder(val adapter: AdminChatAdapter, val binding: AdminChatDateBinding) : RecyclerView.ViewHolder(binding.root)

/** The "more" row of the admin chat. */
class AdminChatMoreViewHolder(val adapter: AdminChatAdapter, val binding: AdminChatMoreBinding) : RecyclerView.ViewHolder(binding.root)
