/*
 * Holds the detail row's views as given, with no inflation or lookup. getRoot returns the root for
 * whatever attaches the row.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a user detail row: the self-description (text, its block, the underlined more link and
 * the translate view, whose tap explains translation) (item_user_description_view); VoiceSession builds it.
 */
public final class DescriptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView descriptionText;
    public final LinearLayout descriptionLayout;
    public final TextView expandButton;
    public final TextView linkText;

    /**
     * The fourth argument goes to linkText and the fifth to expandButton, so callers must pass
     * them in that order.
     */
    public DescriptionBinding(LinearLayout root, TextView descriptionText, LinearLayout descriptionLayout, TextView linkText, TextView expandButton) {
        this.root = root;
        this.descriptionText = descriptionText;
        this.descriptionLayout = descriptionLayout;
        this.expandButton = expandButton;
        this.linkText = linkText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
