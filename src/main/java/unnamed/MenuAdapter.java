/*
 * List adapter over a MenuBuilder's items that hides the menu's expanded item and shifts later
 * positions past it. updateSelection finds that item's index and stores it in selectedIndex, or -1
 * when there is none. getCount and getItem use that index to drop one slot. getView binds each row
 * and draws a group divider where the group id changes from the row above. notifyDataSetChanged
 * recomputes the selection first, so the count and positions stay consistent with the menu.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final MenuBuilder menu;
    /**
     * When true, rows come from menu.preparedItems; when false, they come from menu.getItems().
     */
    public final boolean useAllItems;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    /**
     * Index of the expanded item within menu.preparedItems, or -1; it is maintained only by
     * updateSelection.
     */
    public int selectedIndex;
    public boolean forceShowIcon;

    public MenuAdapter(MenuBuilder menu, LayoutInflater inflater, boolean useAllItems, int itemLayoutRes) {
        selectedIndex = -1;
        this.useAllItems = useAllItems;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateSelection();
    }

    /**
     * Scans the prepared items for the same instance (==) as expandedItem; if there is no expanded
     * item or no match, the index stays -1.
     */
    public final void updateSelection() {
        MenuBuilder menu = this.menu;
        ExpandableItem item = menu.expandedItem;
        if (item != null) {
            menu.prepareItems();
            ArrayList arrayList = menu.preparedItems;
            int size = arrayList.size();
            for (int index = 0; index < size; ++index) {
                if (arrayList.get(index) == item) {
                    selectedIndex = index;
                    return;
                }
            }
        }
        selectedIndex = -1;
    }

    @Override
    public final ExpandableItem getItem(int index) {
        MenuBuilder menu = this.menu;
        ArrayList arrayList;
        if (useAllItems) {
            menu.prepareItems();
            arrayList = menu.preparedItems;
        } else {
            arrayList = menu.getItems();
        }
        // Example: with selectedIndex 2 and five items, positions 0 and 1 map to items 0 and 1,
        // and positions 2 and 3 map to items 3 and 4.
        int selected = this.selectedIndex;
        // The selected (expanded) item is skipped in the list
        return (ExpandableItem) arrayList.get(selected >= 0 && index >= selected ? index + 1 : index);
    }

    @Override
    public final int getCount() {
        MenuBuilder menu = this.menu;
        ArrayList arrayList;
        if (useAllItems) {
            menu.prepareItems();
            arrayList = menu.preparedItems;
        } else {
            arrayList = menu.getItems();
        }

        // One fewer row while an item is hidden.
        return selectedIndex < 0 ? arrayList.size() : arrayList.size() - 1;
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewGroup) {
        View itemView;
        if (view == null) {
            view = inflater.inflate(itemLayoutRes, viewGroup, false);
        }

        int groupId = getItem(index).groupId;
        int previousIndex = index - 1;
        // The first row is compared with its own group id, so it never gets a divider.
        int previousGroupId = previousIndex >= 0 ? getItem(previousIndex).groupId : groupId;
        itemView = view;
        if (groupId != previousGroupId) {
            ((ListMenuItemView) itemView).setGroupDividerEnabled(menu.isGroupDividerEnabled());
        } else {
            ((ListMenuItemView) itemView).setGroupDividerEnabled(false);
        }

        // The row view is only ever switched to forced icons here, never switched back.
        if (forceShowIcon) {
            ((ListMenuItemView) itemView).setForceShowIcon(true);
        }

        ((MenuItemBinder) itemView).bind(getItem(index));
        return itemView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The selection is recomputed before observers re-read getCount and getItem.
        updateSelection();
        super.notifyDataSetChanged();
    }
}
