/*
 * View binding for the reward row. The root is a FrameLayout, which getRoot returns, and the row
 * has no child fields.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** A shop row that is one button (item_shop_reward, the ruby quest). */
public final class ShopRewardBinding implements ViewBinding {
    public final FrameLayout root;

    public ShopRewardBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
