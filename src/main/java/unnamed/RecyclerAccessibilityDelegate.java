/*
 * Routes accessibility callbacks for RecyclerView item views. Each override looks the view up in
 * itemDelegates and forwards the call to the per-item delegate when one is registered. Otherwise
 * it falls back either to the base class or directly to platformDelegate, depending on the method.
 * Node-info setup and action handling also consult the RecyclerView's layout manager through
 * recyclerHelper. They do so only while the RecyclerView has no pending adapter updates and has a
 * layout manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateAdapter {
    public final RecyclerViewAccessibilityHelper recyclerHelper;
    /**
     * Per-item delegates keyed by item view. With weak keys, an entry can disappear once its view
     * is no longer strongly reachable, so a missing entry is expected and leads to the fallback
     * path.
     */
    public final WeakHashMap itemDelegates = new WeakHashMap();

    public RecyclerAccessibilityDelegate(RecyclerViewAccessibilityHelper helper) {
        this.recyclerHelper = helper;
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(view);
        if (itemDelegate != null) {
            return itemDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        // With no item delegate, the result comes straight from platformDelegate rather than from
        // the base class.
        return this.platformDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final NodeProviderHolder getNodeProvider(View view) {
        AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(view);
        if (itemDelegate != null) {
            return itemDelegate.getNodeProvider(view);
        }
        return super.getNodeProvider(view);
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(view);
        if (itemDelegate != null) {
            itemDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoHolder nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        RecyclerViewAccessibilityHelper helper = this.recyclerHelper;
        RecyclerView recyclerView = helper.recyclerView;
        RecyclerView recyclerView2 = helper.recyclerView;
        // In this state the layout manager is not consulted and no item delegate is asked; only
        // the platform delegate fills the node info.
        if (recyclerView.hasPendingAdapterUpdates() || recyclerView2.getLayoutManager() == null) {
            this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
            return;
        }
        // The layout manager writes item-specific info first, so the item or platform delegate
        // that runs next sees it and can extend it.
        recyclerView2.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, nodeInfo);
        AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(view);
        if (itemDelegate != null) {
            itemDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        } else {
            // The platform delegate receives the raw AccessibilityNodeInfo taken out of the
            // holder.
            this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        }
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(view);
        if (itemDelegate != null) {
            itemDelegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Here the lookup key is the parent viewGroup, not the child view that raised the event.
        AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(viewGroup);
        if (itemDelegate != null) {
            return itemDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
        return this.platformDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        RecyclerViewAccessibilityHelper helper = this.recyclerHelper;
        RecyclerView recyclerView = helper.recyclerView;
        RecyclerView recyclerView2 = helper.recyclerView;
        // While stable, an action goes first to the item delegate, or to super if there is none.
        // The layout manager's item action is tried only when that first handler returns false.
        if (!recyclerView.hasPendingAdapterUpdates() && recyclerView2.getLayoutManager() != null) {
            AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(view);
            if (itemDelegate != null) {
                // A true result ends handling. False falls through to the layout manager and never
                // reaches super, because super is tried only when no item delegate exists.
                if (itemDelegate.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(view, i, bundle)) {
                return true;
            }
            return recyclerView2.getLayoutManager().performAccessibilityActionForItem(view, i, bundle);
        }
        // When adapter updates are pending or there is no layout manager, any item delegate is
        // bypassed and only super handles the action.
        return super.performAccessibilityAction(view, i, bundle);
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final void sendAccessibilityEvent(View view, int i) {
        AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(view);
        if (itemDelegate != null) {
            itemDelegate.sendAccessibilityEvent(view, i);
        } else {
            super.sendAccessibilityEvent(view, i);
        }
    }

    @Override // unnamed.AccessibilityDelegateAdapter
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateAdapter itemDelegate = (AccessibilityDelegateAdapter) this.itemDelegates.get(view);
        if (itemDelegate != null) {
            itemDelegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        } else {
            super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        }
    }
}
