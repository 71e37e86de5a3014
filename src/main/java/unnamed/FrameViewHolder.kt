package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A large photo row of the FaceTalk user profile; ChatProfileAdapter binds it. */
class FrameViewHolder(@JvmField val adapter: ChatProfileAdapter, @JvmField val binding: FaceTalkPhotoBinding) :
    RecyclerView.ViewHolder(binding.root)
