/*
 * Listens for ActionProvider visibility changes and, once a presenter is assigned, marks the
 * presenter's menu stale so that its visible items are recomputed.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;

public final class VisibilityListener implements ActionProvider.VisibilityListener {
    public final Context context;
    public final ActionProvider actionProvider;
    public PurchaseConfig presenter;

    public VisibilityListener(MenuItemWrapper menuItemWrapper, Context context, ActionProvider actionProvider) {
        this.context = context;
        this.actionProvider = actionProvider;
    }

    @Override // android.view.ActionProvider.VisibilityListener
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        PurchaseConfig purchaseConfig = this.presenter;
        // presenter starts null and is not assigned in this class, so changes are ignored until it
        // is set elsewhere. onItemsChanged is called with true only after the stale flag is
        // raised.
        if (purchaseConfig != null) {
            MenuModel menuModel = ((ExpandableItem) purchaseConfig.delegate).menu;
            menuModel.visibleItemsStale = true;
            menuModel.onItemsChanged(true);
        }
    }
}
