/*
 * Stores the seven views it is given, starting with a root frame, and does no lookup or inflation
 * of its own. It does not implement ViewBinding, so the root is reached only through its public
 * field.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/** The views of dialog_my_language_interest that LanguageInterestDialog uses. */
public final class LanguageInterestBinding {
    public final FrameLayout root;
    public final ImageView closeButton;
    public final TextView emptyView;
    public final TextView infoText;
    /**
     * LanguageInterestAdapter rewrites this button's text with the selection count.
     */
    public final TextView applyButton;
    public final RecyclerView languageList;
    public final TextInputEditText searchInput;

    public LanguageInterestBinding(FrameLayout root, ImageView closeButton, TextView emptyView, TextView infoText,
            TextView applyButton, RecyclerView languageList, TextInputEditText searchInput) {
        this.root = root;
        this.closeButton = closeButton;
        this.emptyView = emptyView;
        this.infoText = infoText;
        this.applyButton = applyButton;
        this.languageList = languageList;
        this.searchInput = searchInput;
    }
}
