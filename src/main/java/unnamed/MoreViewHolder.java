/*
 * Wraps the load-more row for RecyclerView and keeps the owning adapter and the binding, so code
 * that binds the row can reach both.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The FaceTalk history's load-more row: binding it loads the next page. */
public final class MoreViewHolder extends RecyclerView.ViewHolder {
    public final FaceTalkHistoryAdapter owner;
    public final MoreItemBinding binding;

    public MoreViewHolder(FaceTalkHistoryAdapter owner, MoreItemBinding binding) {
        // The binding's root becomes itemView, the view RecyclerView recycles for this row.
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
