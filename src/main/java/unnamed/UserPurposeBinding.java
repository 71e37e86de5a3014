/*
 * Pairs the purpose line's LinearLayout root with its single text view. The constructor only
 * stores both, and getRoot returns the root already typed as LinearLayout.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a user detail row: the purpose line (item_user_purpose_view); VoiceSession builds it.
 */
public final class UserPurposeBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView purposeTextView;

    public UserPurposeBinding(LinearLayout root, TextView purposeTextView) {
        this.root = root;
        this.purposeTextView = purposeTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
