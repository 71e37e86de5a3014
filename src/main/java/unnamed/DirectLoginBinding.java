/*
 * Holds two FrameLayout references supplied by the caller, the root and a container, and does no
 * lookup or inflation of its own; getRoot returns the first.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of activity_direct_login: its root is also the container the fragments go in. */
public final class DirectLoginBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;

    public DirectLoginBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
