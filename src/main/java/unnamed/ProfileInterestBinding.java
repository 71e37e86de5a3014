/*
 * Holds the interest row's root layout and the three child views that other code fills in, and
 * returns the root as the view binding's root.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile edit interest row (item_profile_edit_interest), in ProfileEditAdapter's order.
 */
public final class ProfileInterestBinding implements ViewBinding {
    /**
     * The fields are final and set once in the constructor, which does no null checks, so callers
     * must find each view first.
     */
    public final LinearLayout root;
    public final TextView emptyTextView;
    public final FlexboxLayout flexboxLayout;
    public final TextView percentTextView;

    public ProfileInterestBinding(LinearLayout root, TextView emptyTextView, FlexboxLayout flexboxLayout, TextView percentTextView) {
        this.root = root;
        this.emptyTextView = emptyTextView;
        this.flexboxLayout = flexboxLayout;
        this.percentTextView = percentTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
