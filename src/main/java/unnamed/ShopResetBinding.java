/*
 * View binding for the reset row, a lone LinearLayout. getRoot returns it, and the row has no
 * child fields.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** A shop row that is one button (item_shop_reset). */
public final class ShopResetBinding implements ViewBinding {
    public final LinearLayout root;

    public ShopResetBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
