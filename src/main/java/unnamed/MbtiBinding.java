/*
 * Holds the MBTI row's views: a LinearLayout root, a LinearLayout container and an empty-state
 * text, all passed in already looked up; getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile edit MBTI row (item_profile_edit_mbti) that ProfileEditAdapter looks up and builds this from; ProfileCardViewHolder fills it.
 */
public final class MbtiBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView emptyText;

    public MbtiBinding(LinearLayout root, LinearLayout container, TextView emptyText) {
        this.root = root;
        this.container = container;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
