/*
 * Pairs a row's LinearLayout with the bindings of its cards in row order, as TodayListAdapter
 * builds it for view types 1 and 2.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/** A row of two (second tier) or three (the rest) user cards of the Today tab. */
public final class TodayCellRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final List<TodayCellBinding> cells;

    public TodayCellRowBinding(LinearLayout root, List<TodayCellBinding> cells) {
        this.root = root;
        this.cells = cells;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
