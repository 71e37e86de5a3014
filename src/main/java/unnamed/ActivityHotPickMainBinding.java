/*
 * Keeps the hot pick screen's root ConstraintLayout, its close image and the container that hosts
 * its fragment as final fields set by the constructor. It does not implement ViewBinding, but
 * getRoot still returns the root under the usual name.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * The views of the hot pick screen (activity_hot_pick_main); BindingSupplier kind 21 inflates and
 * binds them.
 */
public final class ActivityHotPickMainBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeImageView;
    public final FragmentContainerView fragmentContainer;

    public ActivityHotPickMainBinding(ConstraintLayout rootView, ImageView closeImageView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.fragmentContainer = fragmentContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
