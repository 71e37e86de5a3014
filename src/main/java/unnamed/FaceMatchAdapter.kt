/*
 * Owns the item list and inflates one full-size page per holder. Binding is left entirely to the
 * holder, which is given the adapter and the position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.BaseViewHolder

/** The face match pager's pages: one face verified user each (FaceMatchViewHolder). */
class FaceMatchAdapter(@JvmField val activity: BaseActivity) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Callers fill this list directly, and nothing here notifies the adapter, so changes show only
     * after the caller notifies it.
     */
    @JvmField
    val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = IncludeFaceMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // MATCH_PARENT in both directions makes each page fill the whole pager.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return FaceMatchViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBindViewHolder(position)
    }
}
