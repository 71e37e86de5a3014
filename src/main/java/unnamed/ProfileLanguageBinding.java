/*
 * Keeps the language row's root, its chip container and its main layout. The constructor sets each
 * once, and the root is exposed as the binding root.
 */
package unnamed;

import android.widget.LinearLayout;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile edit language row (item_profile_edit_language).
 */
public final class ProfileLanguageBinding implements ViewBinding {
    public final LinearLayout root;
    public final FlexboxLayout flexboxLayout;
    public final LinearLayout mainLayout;

    /**
     * No null checks are made here, so each view must be looked up before construction.
     */
    public ProfileLanguageBinding(LinearLayout root, FlexboxLayout flexboxLayout, LinearLayout mainLayout) {
        this.root = root;
        this.flexboxLayout = flexboxLayout;
        this.mainLayout = mainLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
