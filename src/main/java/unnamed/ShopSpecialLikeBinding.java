/*
 * View binding for the special-like row, a single LinearLayout returned by getRoot, with no child
 * fields.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** A shop row that is one button (item_shop_special_like). */
public final class ShopSpecialLikeBinding implements ViewBinding {
    public final LinearLayout root;

    public ShopSpecialLikeBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
