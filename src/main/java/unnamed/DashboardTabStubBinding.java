/*
 * Holds the root and the ViewStub before it is inflated. Once inflated, a ViewStub replaces itself
 * in its parent, so this field still points at a stub that has left the view tree.
 */
package unnamed;

import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the Dashboard tab (fragment_dashboard_tab_view_stub) that DashboardTabFragment looks up and builds this from.
 */
public final class DashboardTabStubBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewStub viewStub;

    public DashboardTabStubBinding(LinearLayout root, ViewStub viewStub) {
        this.root = root;
        this.viewStub = viewStub;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
