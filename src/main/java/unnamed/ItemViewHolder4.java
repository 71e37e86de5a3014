package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quaranex.meeff.model.BaseViewHolder;

/**
 * ViewHolder whose item view gets a ShopMenuClickListener of the kind chosen by its binding.
 */
public final class ItemViewHolder4 extends BaseViewHolder {
    public final byte actionType;

    public final ShopAdapter listener;

    /**
     * Constructs an ItemViewHolder4 for the given binding and listener.
     *
     * @param listener The listener to handle item click events.
     * @param holder   The binding whose root is the item view.
     */
    public ItemViewHolder4(ShopAdapter listener, ShopSpecialLikeBinding holder) {
        super((LinearLayout) holder.root);

        this.actionType = 3;

        this.listener = listener;
    }

    /**
     * Constructs an ItemViewHolder4 for the given binding and listener.
     *
     * @param listener The listener to handle item click events.
     * @param holder   The binding whose root is the item view.
     */
    public ItemViewHolder4(ShopAdapter listener, ShopExploreUndoBinding holder) {
        super((LinearLayout) holder.root);

        this.actionType = 0;

        this.listener = listener;
    }

    /**
     * Constructs an ItemViewHolder4 for the given binding and listener.
     *
     * @param listener The listener to handle item click events.
     * @param holder   The binding whose root is the item view.
     */
    public ItemViewHolder4(ShopAdapter listener, ShopRewardBinding holder) {
        super((FrameLayout) holder.root);

        this.actionType = 2;

        this.listener = listener;
    }

    /**
     * Constructs an ItemViewHolder4 for the given binding and listener.
     *
     * @param listener The listener to handle item click events.
     * @param holder   The binding whose root is the item view.
     */
    public ItemViewHolder4(ShopAdapter listener, ShopResetBinding holder) {
        super((LinearLayout) holder.root);

        this.actionType = 1;

        this.listener = listener;
    }

    public final void onBindViewHolder(int n) {
        switch (this.actionType) {
            case 0:
                itemView.setOnClickListener(new ShopMenuClickListener(listener, (byte) 4));

                return;
            case 1:
                itemView.setOnClickListener(new ShopMenuClickListener(listener, (byte) 7));

                return;
            case 2:
                itemView.setOnClickListener(new ShopMenuClickListener(listener, (byte) 8));

                return;
            default:
                itemView.setOnClickListener(new ShopMenuClickListener(listener, (byte) 12));
        }
    }
}
