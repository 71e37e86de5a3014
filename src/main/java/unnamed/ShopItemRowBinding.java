/*
 * Holds the three views an item row binds. root takes the tap listener, status is shown or hidden
 * by whether the item is held, and price takes the ruby price text.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * An item row of the shop (item_shop_custom_location, _cross_filter, _explore_block,
 * _explore_history: the validity line and the price; item_shop_visitor: the event badge and the
 * price).
 */
public final class ShopItemRowBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as a plain View because only its visibility is changed.
     */
    public final View status;
    public final TextView price;

    public ShopItemRowBinding(LinearLayout root, View status, TextView price) {
        this.root = root;
        this.status = status;
        this.price = price;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
