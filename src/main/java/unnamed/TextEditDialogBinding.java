/*
 * Holds the description edit dialog's six views as final fields, all set once by the constructor.
 * Nothing here inflates or looks views up, and no null checks are made. getRoot hands back the
 * FrameLayout as the ViewBinding root, and the other fields give direct access to the back, done,
 * counter and input views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the profile description edit dialog (dialog_profile_description_edit); LazyInitializer kind 21 builds it for ProfileEditDialog2.
 */
public final class TextEditDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView backButton;
    public final TextView counterOverflowTextview;
    public final TextView doneButton;
    public final TextInputEditText editText;
    public final TextInputLayout textIntputLayout;

    public TextEditDialogBinding(FrameLayout root, ImageView backButton, TextView counterOverflowTextview, TextView doneButton, TextInputEditText editText, TextInputLayout textIntputLayout) {
        this.root = root;
        this.backButton = backButton;
        this.counterOverflowTextview = counterOverflowTextview;
        this.doneButton = doneButton;
        this.editText = editText;
        this.textIntputLayout = textIntputLayout;
    }

    /**
     * Returns the same root object on every call.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
