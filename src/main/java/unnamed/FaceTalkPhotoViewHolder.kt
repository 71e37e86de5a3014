package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A photo page of the FaceTalk profile pager. */
class FaceTalkPhotoViewHolder(
    @JvmField val adapter: FaceTalkProfileAdapter,
    @JvmField val binding: FaceTalkPhotoBinding,
) : RecyclerView.ViewHolder(binding.root)
