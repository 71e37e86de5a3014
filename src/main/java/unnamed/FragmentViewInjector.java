/*
 * Waits for the view of one particular fragment to be created, then passes that view and the
 * stored frame layout to the container handler for insertion.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class FragmentViewInjector extends FragmentCallbacks {
    public final ViewContainerHandler container;
    public final Fragment fragment;
    public final FrameLayout frameLayout;

    public FragmentViewInjector(ViewContainerHandler viewContainer, Fragment fragment, FrameLayout frameLayout) {
        this.container = viewContainer;
        this.fragment = fragment;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onFragmentViewCreated(final androidx.fragment.app.x fm, Fragment f, final View view) {
        // Callbacks for any other fragment on the same manager are ignored, because only identity
        // with the stored fragment counts.
        if (f == this.fragment) {
            fm.j0(this);
            this.container.addViewToContainer(view, this.frameLayout);
        }
    }
}
