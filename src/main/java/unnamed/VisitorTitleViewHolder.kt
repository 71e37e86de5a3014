package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The visitor list's title row: the count of visible visitors. */
class VisitorTitleViewHolder(@JvmField val adapter: VisitorAdapter, @JvmField val binding: TitleBinding) :
    RecyclerView.ViewHolder(binding.root)
