/*
 * Holds the already-found views of one profile banner row as final fields and does no lookup of
 * its own. Whoever builds it must pass views from the same inflated layout. getRoot returns
 * rootLayout, which satisfies ViewBinding so the binding can go wherever a root view is expected.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of My page's profile banner row (item_profile_banner), in MyPageNavigator's order, named as ProfileBannerViewHolder reads them.
 */
public final class ProfileBannerBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final View bannerIcon;
    public final LinearLayout bannerLayout;
    public final CardView bannerCard;
    public final TextView descriptionText;
    public final TextView titleText;

    public ProfileBannerBinding(LinearLayout rootLayout, View bannerIcon, LinearLayout bannerLayout, CardView bannerCard, TextView descriptionText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.bannerIcon = bannerIcon;
        this.bannerLayout = bannerLayout;
        this.bannerCard = bannerCard;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
