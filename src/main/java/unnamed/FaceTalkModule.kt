package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The profile card page of the FaceTalk profile pager. */
class FaceTalkModule(
    @JvmField val adapter: FaceTalkProfileAdapter,
    @JvmField val binding: FaceTalkProfileBinding,
) : RecyclerView.ViewHolder(binding.root)
