/*
 * Holds the two views of one purpose-of-use row, the root layout and the purpose text, and returns
 * the root from getRoot as ViewBinding requires.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile edit purpose-of-use row (item_profile_edit_purpose_of_use).
 */
public final class ProfilePurposeBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView purposeTextView;

    public ProfilePurposeBinding(LinearLayout root, TextView purposeTextView) {
        this.root = root;
        this.purposeTextView = purposeTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
