package unnamed

import androidx.recyclerview.widget.RecyclerView

/** One page of the main notice pager. */
class MainNoticeViewHolder(val binding: MainNoticeItemBinding) : RecyclerView.ViewHolder(binding.root)
