package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A date header of the visitor list (item_visitor_date_text, whose binding is VisitorDateViewHolder). */
class VisitorDateRowHolder(@JvmField val adapter: VisitorAdapter, @JvmField val binding: VisitorDateViewHolder) :
    RecyclerView.ViewHolder(binding.rootView)
