package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The visitor list's last row: shown, it reads the next page. */
class VisitorMoreViewHolder(@JvmField val adapter: VisitorAdapter, @JvmField val binding: VisitorMoreBinding) :
    RecyclerView.ViewHolder(binding.root)
