/*
 * A RecyclerView holder that keeps a banner binding and uses its root as the item view; the root
 * must be a ConstraintLayout.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.u {
    public final TopBoostBannerBinding binding;

    public ItemViewHolder2(TopBoostBannerBinding boostBinding) {
        super((ConstraintLayout) boostBinding.root);
        this.binding = boostBinding;
    }
}
