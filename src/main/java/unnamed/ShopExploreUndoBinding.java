/*
 * View binding for a shop row made of a single LinearLayout. getRoot returns that root, and there
 * are no child views to look up.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** A shop row that is one button (item_shop_explore_undo). */
public final class ShopExploreUndoBinding implements ViewBinding {
    public final LinearLayout root;

    public ShopExploreUndoBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
