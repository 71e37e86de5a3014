/*
 * Holds the trailing "more" row of a user grid: the LayoutTextPair's layout becomes itemView, and
 * the owning adapter and binding are kept for the code that binds it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The "more" row at the end of the Vibe Meet user grid (item_vibe_meet_more). */
public final class MoreViewHolder2 extends RecyclerView.ViewHolder {
    public final RecyclerUserAdapter adapter;
    public final LayoutTextPair binding;

    public MoreViewHolder2(RecyclerUserAdapter adapter, LayoutTextPair binding) {
        super(binding.layout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
