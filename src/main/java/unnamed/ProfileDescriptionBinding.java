/*
 * Holds four pre-found views of one description row as final fields and does no lookup itself.
 * getRoot hands back the LinearLayout root for ViewBinding. The overflow, text and percent views
 * are filled by whoever holds the binding.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile edit description row (item_profile_edit_description), in ProfileEditAdapter's order.
 */
public final class ProfileDescriptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView counterOverflowTextView;
    public final TextView descriptionTextView;
    public final TextView percentTextView;

    public ProfileDescriptionBinding(LinearLayout root, TextView counterOverflowTextView, TextView descriptionTextView, TextView percentTextView) {
        this.root = root;
        this.counterOverflowTextView = counterOverflowTextView;
        this.descriptionTextView = descriptionTextView;
        this.percentTextView = percentTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
