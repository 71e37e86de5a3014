/*
 * Holds a life style row's root together with its FlexboxLayout and inner LinearLayout, all passed
 * in by the builder. getRoot returns the root so the row can be attached through ViewBinding.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The views of a user detail row: the life style items (item_user_life_style_view); VoiceSession builds it.
 */
public final class FragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final FlexboxLayout lifeStyleFlexbox;
    public final LinearLayout lifeStyleLayout;

    public FragmentBinding(LinearLayout root, FlexboxLayout lifeStyleFlexbox, LinearLayout lifeStyleLayout) {
        this.root = root;
        this.lifeStyleFlexbox = lifeStyleFlexbox;
        this.lifeStyleLayout = lifeStyleLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
