/*
 * An immutable holder: the constructor takes every view already found, and nothing here looks
 * views up or checks them for null, so a missing view has to be caught by whoever builds it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the terms list screen (activity_app_terms_list); ViewBindingDispatcher builds it for AppTermsListActivity.
 */
public final class AppTermsListBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView locationText;
    public final TextView oslText;
    public final TextView privacyText;
    public final ImageView topLeftImage;
    public final TextView tosText;

    public AppTermsListBinding(LinearLayout root, TextView locationText, TextView oslText, TextView privacyText, ImageView topLeftImage, TextView tosText) {
        this.root = root;
        this.locationText = locationText;
        this.oslText = oslText;
        this.privacyText = privacyText;
        this.topLeftImage = topLeftImage;
        this.tosText = tosText;
    }

    /**
     * This is ViewBinding's root, the top LinearLayout of the layout, which an activity sets as
     * its content view.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
