/*
 * Holds the subscription row's views: a title icon and title text, a date text, reward item and
 * receive texts, two layouts, and a bare View that links to the shop. It returns the root
 * LinearLayout as the ViewBinding root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of My page's subscription row (item_my_info_subscription_info), in MyPageNavigator's order.
 */
public final class MyPageSubscriptionInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView dateTextView;
    /**
     * Separate from mainLayout; the holder gives it no listener.
     */
    public final LinearLayout mainBgLayout;
    /**
     * The tappable area that the holder sends to BannerClickListener2 kind 1.
     */
    public final LinearLayout mainLayout;
    /**
     * The holder sends taps here to MenuClickListener kind 13.
     */
    public final View moreShopView;
    public final TextView rewardItemTextView;
    public final TextView rewardReceiveTextView;
    public final ImageView titleIconImageView;
    public final TextView titleTextView;

    public MyPageSubscriptionInfoBinding(LinearLayout root, TextView dateTextView, LinearLayout mainBgLayout, LinearLayout mainLayout, View moreShopView, TextView rewardItemTextView, TextView rewardReceiveTextView, ImageView titleIconImageView, TextView titleTextView) {
        this.root = root;
        this.dateTextView = dateTextView;
        this.mainBgLayout = mainBgLayout;
        this.mainLayout = mainLayout;
        this.moreShopView = moreShopView;
        this.rewardItemTextView = rewardItemTextView;
        this.rewardReceiveTextView = rewardReceiveTextView;
        this.titleIconImageView = titleIconImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
