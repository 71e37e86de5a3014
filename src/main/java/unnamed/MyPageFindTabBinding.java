/*
 * Holds the inflated views of a banner row (root, content text, icon, card and title), so the view
 * holder reaches them without lookups. getRoot returns the LinearLayout root, as ViewBinding
 * requires.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of My page's Find tab banner (item_my_info_find_tab_banner), in MyPageNavigator's order.
 */
public final class MyPageFindTabBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView contentTextView;
    public final ImageView iconImageView;
    public final CardView mainCardView;
    public final TextView titleTextView;

    /**
     * The fields are final and set only here, so a binding always refers to one inflated layout.
     */
    public MyPageFindTabBinding(LinearLayout root, TextView contentTextView, ImageView iconImageView, CardView mainCardView, TextView titleTextView) {
        this.root = root;
        this.contentTextView = contentTextView;
        this.iconImageView = iconImageView;
        this.mainCardView = mainCardView;
        this.titleTextView = titleTextView;
    }

    /**
     * The covariant return type gives callers a LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
