/*
 * Lets a Toolbar show one menu item's action view in place of its normal content. Expanding
 * attaches the view from the toolbar's h field and the item's action view. It then moves every
 * other child, except the view in field a, into the list in field E. Collapsing removes both views
 * and re-adds that list. The presenter keeps the current menu and expanded item, and collapses the
 * item when it leaves the menu or the menu is replaced.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarExpandPresenter implements MenuItemPresenter
{
    public MenuModel menu;
    public ExpandableItem expandedItem;
    public final Toolbar toolbar;

    public ToolbarExpandPresenter(final Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean onSubMenuSelected(final SubMenuModel subMenu) {
        return false;
    }

    @Override
    public final void onCloseMenu(final MenuModel menuModel, final boolean b) {
    }

    @Override
    public final boolean collapseItemActionView(final ExpandableItem expandedItem) {
        final Toolbar toolbar = this.toolbar;
        // The action view is told it collapsed before it is detached; expand notifies it only
        // after attaching it.
        final View i = toolbar.i;
        if (i instanceof CollapsibleView) {
            ((ActionViewContainer)(CollapsibleView)i).actionView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.i);
        toolbar.removeView(toolbar.h);
        toolbar.i = null;
        // Restore the children that were hidden while the action view was expanded
        for (int j = toolbar.E.size() - 1; j >= 0; --j) {
            // Re-adds from the end of the list because expand filled it from the last child down.
            // For example, children A, B, C are stored as C, B, A and re-added as A, B, C.
            toolbar.addView((View)toolbar.E.get(j));
        }
        toolbar.E.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        // The item's flag and its menu are updated only after the views change, so the menu
        // refreshes with the item collapsed.
        expandedItem.actionViewExpanded = false;
        expandedItem.menu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void updateMenuView() {
        // Looks for the expanded item in the current menu by identity. A null menu, or an item
        // that is no longer present, triggers a collapse.
        if (this.expandedItem != null) {
            final MenuModel menu = this.menu;
            boolean b = false;
            if (menu != null) {
                for (int size = menu.items.size(), i = 0; i < size; ++i) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        b = true;
                        break;
                    }
                }
            }
            if (!b) {
                this.collapseItemActionView(this.expandedItem);
            }
        }
    }

    @Override
    public final boolean expandItemActionView(final ExpandableItem expandedItem) {
        final Toolbar toolbar = this.toolbar;
        toolbar.c();
        final ViewParent parent = toolbar.h.getParent();
        final Toolbar toolbar2 = toolbar;
        // The view from field h is reparented only when it sits elsewhere. It is removed from its
        // old parent first, because addView rejects a view that already has a parent.
        if (parent != toolbar2) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(toolbar.h);
            }
            toolbar.addView(toolbar.h);
        }
        final View actionView = expandedItem.getActionView();
        toolbar.i = actionView;
        this.expandedItem = expandedItem;
        final ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar2) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup)parent2).removeView(toolbar.i);
            }
            final ToolbarChildParams generateDefaultLayoutParams = Toolbar.h();
            // Keeps the vertical bits of field n (mask 0x70) and adds start gravity 0x800003.
            // viewType 2 marks the views that the loop below keeps.
            generateDefaultLayoutParams.gravity = (toolbar.n & 0x70 | 0x800003);
            generateDefaultLayoutParams.viewType = 2;
            toolbar.i.setLayoutParams(generateDefaultLayoutParams);
            toolbar.addView(toolbar.i);
        }
        // Hide every other child except the menu view while the action view is expanded
        for (int i = toolbar.getChildCount() - 1; i >= 0; --i) {
            // Children are walked from last to first, so removeViewAt does not shift the indices
            // still to be visited.
            final View child = toolbar.getChildAt(i);
            if (((ToolbarChildParams)child.getLayoutParams()).viewType != 2 && child != toolbar.a) {
                toolbar.removeViewAt(i);
                toolbar.E.add(child);
            }
        }
        toolbar.requestLayout();
        expandedItem.actionViewExpanded = true;
        expandedItem.menu.onItemsChanged(false);
        final View i2 = toolbar.i;
        if (i2 instanceof CollapsibleView) {
            ((ActionViewContainer)(CollapsibleView)i2).actionView.onActionViewExpanded();
        }
        toolbar.v();
        // Always reports the expansion as handled.
        return true;
    }

    @Override
    public final void initForMenu(final Context context, final MenuModel menu) {
        // An item expanded under the old menu is collapsed through that menu before the new menu
        // replaces it.
        final MenuModel menu2 = this.menu;
        if (menu2 != null) {
            final ExpandableItem expandedItem = this.expandedItem;
            if (expandedItem != null) {
                menu2.collapseItemActionView(expandedItem);
            }
        }
        this.menu = menu;
    }
}
