/*
 * Holds the subscription banner's views: a ViewFlipper whose pages are the basic and plus layouts,
 * each with a learn-more text, plus two indicator images and the main layout. It returns the root
 * LinearLayout as the ViewBinding root.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

/**
 * The views of My page's subscription plans banner (item_my_info_subscription_banner): the basic and plus pages of a flipper with their indicators; in MyPageNavigator's order.
 */
public final class MyPageSubscriptionBannerBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The holder sends taps here to MenuClickListener kind 12.
     */
    public final LinearLayout basicLayout;
    public final TextView basicLearnMoreTextView;
    public final ImageView firstIndicator;
    public final LinearLayout mainLayout;
    /**
     * The holder sends taps here to MenuClickListener kind 11.
     */
    public final LinearLayout plusLayout;
    public final TextView plusLearnMoreTextView;
    public final ImageView secondIndicator;
    /**
     * The holder starts its flipping on bind, but only when it has children and is not already
     * flipping.
     */
    public final ViewFlipper viewFlipper;

    public MyPageSubscriptionBannerBinding(LinearLayout root, LinearLayout basicLayout, TextView basicLearnMoreTextView, ImageView firstIndicator, LinearLayout mainLayout, LinearLayout plusLayout, TextView plusLearnMoreTextView, ImageView secondIndicator, ViewFlipper viewFlipper) {
        this.root = root;
        this.basicLayout = basicLayout;
        this.basicLearnMoreTextView = basicLearnMoreTextView;
        this.firstIndicator = firstIndicator;
        this.mainLayout = mainLayout;
        this.plusLayout = plusLayout;
        this.plusLearnMoreTextView = plusLearnMoreTextView;
        this.secondIndicator = secondIndicator;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Returns the root, so the holder's itemView is this LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
