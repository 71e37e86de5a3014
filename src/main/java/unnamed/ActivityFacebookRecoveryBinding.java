/*
 * Holds the account recovery screen's root LinearLayout, its title text and its back image as
 * final fields, set once in the constructor, and getRoot hands the root to ViewBinding callers. It
 * performs no lookup, so its builder must supply the views already found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the Facebook account recovery screen (activity_facebook_recovery); BindingSupplier builds it for FacebookRecoveryActivity.
 */
public final class ActivityFacebookRecoveryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleTextview;
    public final ImageView backImageView;

    public ActivityFacebookRecoveryBinding(LinearLayout root, TextView titleTextview, ImageView backImageView) {
        this.root = root;
        this.titleTextview = titleTextview;
        this.backImageView = backImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
