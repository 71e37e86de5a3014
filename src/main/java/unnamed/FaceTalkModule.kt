package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The profile card page of the FaceTalk user screen (ChatProfileAdapter's FaceTalk mode). */
class FaceTalkModule(
    @JvmField val adapter: ChatProfileAdapter,
    @JvmField val binding: FaceTalkProfileBinding,
) : RecyclerView.ViewHolder(binding.root)
