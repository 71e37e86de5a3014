/*
 * Holds the name edit dialog's views: close and done controls, a counter overflow text and a
 * TextInputEditText for the name. It returns the FrameLayout as the ViewBinding root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the profile name edit dialog (dialog_profile_name_edit); LazyInitializer builds it for RenewalDialog3.
 */
public final class NameEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView closeView;
    public final TextView counterOverflowTextview;
    public final TextView doneView;
    /**
     * A material TextInputEditText, so the field can work with a surrounding TextInputLayout.
     */
    public final TextInputEditText nameEdittext;

    public NameEditBinding(FrameLayout root, ImageView closeView, TextView counterOverflowTextview, TextView doneView, TextInputEditText nameEdittext) {
        this.root = root;
        this.closeView = closeView;
        this.counterOverflowTextview = counterOverflowTextview;
        this.doneView = doneView;
        this.nameEdittext = nameEdittext;
    }

    /**
     * Returns the root, so the dialog can set this FrameLayout as its content.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
