/*
 * Stores views handed in by its caller, with no lookup or inflation of its own: a root frame,
 * close and done controls, a title, the emptyView text, a search field and a language list.
 * getRoot returns the frame as the ViewBinding root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the profile language edit dialog (dialog_profile_language_edit); LazyInitializer builds it for LanguageState
 * (empty_textview is emptyView, as ItemFilter's kind 4 reads it).
 */
public final class LanguageEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView closeView;
    public final TextView doneView;
    public final TextView emptyView;
    public final TextView titleTextview;
    public final RecyclerView languagesRecyclerview;
    /**
     * A Material TextInputEditText, so the search text is read through its Editable from getText.
     */
    public final TextInputEditText searchEdittext;

    public LanguageEditBinding(FrameLayout root, ImageView closeView, TextView doneView, TextView emptyView, TextView titleTextview, RecyclerView languagesRecyclerview, TextInputEditText searchEdittext) {
        this.root = root;
        this.closeView = closeView;
        this.doneView = doneView;
        this.emptyView = emptyView;
        this.titleTextview = titleTextview;
        this.languagesRecyclerview = languagesRecyclerview;
        this.searchEdittext = searchEdittext;
    }

    /**
     * The FrameLayout return type lets callers skip a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
