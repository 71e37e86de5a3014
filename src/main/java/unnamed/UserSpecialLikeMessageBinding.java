/*
 * Pairs the special like message row's ConstraintLayout root with its content text view. The
 * constructor only stores both references, and getRoot returns the root already typed, so callers
 * need no cast.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a user detail row: the special like's message (item_user_special_like_msg); VoiceSession builds it.
 */
public final class UserSpecialLikeMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView contentTextView;

    public UserSpecialLikeMessageBinding(ConstraintLayout root, TextView contentTextView) {
        this.root = root;
        this.contentTextView = contentTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
