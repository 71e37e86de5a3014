/*
 * A view binding holder for a LinearLayout row with three layout-and-text pairs (height, job,
 * education) and a separate text view. The constructor only stores the views it is given.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile edit basic info row (item_profile_edit_basic_info: height, job, education) that ProfileEditAdapter looks up and builds this from; ProfileCardViewHolder fills it.
 */
public final class FilterBinding implements ViewBinding {
    /**
     * The view that getRoot returns.
     */
    public final LinearLayout root;
    public final LinearLayout educationLayout;
    public final TextView educationText;
    public final LinearLayout heightLayout;
    public final TextView heightText;
    public final LinearLayout jobLayout;
    public final TextView jobText;
    /**
     * Kept apart from the three pairs.
     */
    public final TextView emptyText;

    /**
     * Views are stored exactly as passed, and nothing is looked up or checked here.
     */
    public FilterBinding(LinearLayout root, LinearLayout educationLayout, TextView educationText, LinearLayout heightLayout, TextView heightText, LinearLayout jobLayout, TextView jobText, TextView emptyText) {
        this.root = root;
        this.educationLayout = educationLayout;
        this.educationText = educationText;
        this.heightLayout = heightLayout;
        this.heightText = heightText;
        this.jobLayout = jobLayout;
        this.jobText = jobText;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
