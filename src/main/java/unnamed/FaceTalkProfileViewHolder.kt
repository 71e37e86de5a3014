package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The profile card of the FaceTalk user screen; ChatProfileAdapter binds it. */
class FaceTalkProfileViewHolder(@JvmField val adapter: ChatProfileAdapter, @JvmField val binding: FaceTalkProfileBinding) :
    RecyclerView.ViewHolder(binding.root)
