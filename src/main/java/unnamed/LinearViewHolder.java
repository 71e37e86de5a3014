package unnamed;

import android.widget.LinearLayout;

/**
 * Holds the inflated binding and owning adapter; the root view must be a LinearLayout.
 */
public final class LinearViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final LinearItemAdapter owner;
    public final ObserverTaskHolder binding;

    public LinearViewHolder(LinearItemAdapter owner, ObserverTaskHolder binding) {
        super((LinearLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
