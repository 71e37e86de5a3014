/*
 * Stores the Blind Match final notice page's root FrameLayout and its two top corner image views
 * as given; nothing is looked up here. getRoot hands back the root to ViewBinding users.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the Blind Match final notice page (fragment_blind_match_final_notify) that BlindMatchFinalNotifyFragment looks up and builds this from.
 */
public final class FragmentBlindMatchFinalNotifyBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView leftTopImageView;
    public final ImageView rightTopImageView;

    /**
     * Arguments are stored without null checks.
     */
    public FragmentBlindMatchFinalNotifyBinding(FrameLayout root, ImageView leftTopImageView, ImageView rightTopImageView) {
        this.root = root;
        this.leftTopImageView = leftTopImageView;
        this.rightTopImageView = rightTopImageView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
