/*
 * Stores views handed in by its caller: a root column, a container for picked languages, close and
 * apply buttons, a search field, the language list and an empty text. It looks nothing up and
 * exposes the root column through ViewBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the language filter dialog (dialog_filter_language_interest); LanguageFilterDialog builds it.
 */
public final class LanguageFilterBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A LinearLayout lays its children in one line without wrapping, unlike the flexbox containers
     * of the job and education dialog.
     */
    public final LinearLayout selectedContainer;
    public final ImageView closeButton;
    public final RecyclerView languageList;
    public final TextView emptyTextview;
    public final TextView applyButton;
    public final TextInputEditText searchInput;

    public LanguageFilterBinding(LinearLayout root, LinearLayout selectedContainer, ImageView closeButton, RecyclerView languageList, TextView emptyTextview, TextView applyButton, TextInputEditText searchInput) {
        this.root = root;
        this.selectedContainer = selectedContainer;
        this.closeButton = closeButton;
        this.languageList = languageList;
        this.emptyTextview = emptyTextview;
        this.applyButton = applyButton;
        this.searchInput = searchInput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
