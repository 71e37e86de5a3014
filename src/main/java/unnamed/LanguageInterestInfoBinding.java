/*
 * Holds two views of the info dialog's layout: the frame root, which getRoot returns for display,
 * and the close image, exposed so its click can be wired outside this class.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the language interest info dialog (dialog_my_language_interest_info); LazyInitializer builds it for DialogFragmentHost.
 */
public final class LanguageInterestInfoBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView closeImageview;

    public LanguageInterestInfoBinding(FrameLayout root, ImageView closeImageview) {
        this.root = root;
        this.closeImageview = closeImageview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
