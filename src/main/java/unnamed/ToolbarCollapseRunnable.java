/*
 * A runnable that acts on a toolbar according to its variant. Variant 0 collapses the currently
 * expanded action view, if there is one; any other variant calls the toolbar's m method.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseRunnable implements Runnable {
    public final byte variant;
    public final Toolbar toolbar;

    public ToolbarCollapseRunnable(Toolbar toolbar, byte b) {
        this.variant = b;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        Toolbar toolbar = this.toolbar;
        switch (this.variant) {
            case 0:
                ToolbarExpandPresenter toolbarExpandPresenter = toolbar.M;
                // The presenter or its expanded item may be null, and in either case nothing
                // happens.
                ExpandableItem expandableItem = toolbarExpandPresenter == null ? null : toolbarExpandPresenter.expandedItem;
                if (expandableItem != null) {
                    expandableItem.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.m();
                return;
        }
    }
}
