/*
 * Holds the recovery row's root frame, its banner subtitle text and the tappable recovery layout.
 * It returns the frame as the ViewBinding root.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of My page's account recovery row (item_my_info_facebook_recovery), in MyPageNavigator's order.
 */
public final class MyPageRecoveryBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView bannerSubTextView;
    /**
     * The click target the view holder wires up; the root itself gets no listener.
     */
    public final LinearLayout recoveryLayout;

    public MyPageRecoveryBinding(FrameLayout root, TextView bannerSubTextView, LinearLayout recoveryLayout) {
        this.root = root;
        this.bannerSubTextView = bannerSubTextView;
        this.recoveryLayout = recoveryLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
