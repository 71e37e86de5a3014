/*
 * Holds views that were already found: the constructor only stores them and does no lookup or
 * inflation. The caller must pass the row's views, and getRoot returns the first one passed.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/** The views of the profile detail's interest row (item_user_interest_view): the chips' flexbox and the row. */
public final class ConfirmItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final FlexboxLayout flexboxLayout;
    public final LinearLayout mainLayout;

    public ConfirmItemBinding(LinearLayout root, FlexboxLayout flexboxLayout, LinearLayout mainLayout) {
        this.root = root;
        this.flexboxLayout = flexboxLayout;
        this.mainLayout = mainLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
