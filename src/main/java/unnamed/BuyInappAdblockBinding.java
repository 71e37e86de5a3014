/*
 * Holds the already-found views of a purchase sheet: three plan rows with their price labels, a
 * banner, a close icon and a next button. It does no lookup itself. The dialog that inflates the
 * layout finds each view and passes them in a fixed order, so this parameter order must match that
 * caller's casts.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the ad-free purchase dialog (dialog_buy_inapp_adblock); DispatchingFunction builds it for BuyInappAdblockDialog.
 */
public final class BuyInappAdblockBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout bannerVipLayout;
    public final TextView bannerVipSubTitleTextview;
    public final ImageView closeImageview;
    public final LinearLayout month1Layout;
    public final TextView month1PriceTextview;
    public final LinearLayout months12Layout;
    public final TextView months12PriceTextview;
    public final LinearLayout months6Layout;
    public final TextView months6PriceTextview;
    public final TextView nextTextview;

    /**
     * Eleven views are taken in a fixed order. Swapping two of the same type would still compile
     * but bind the wrong view.
     */
    public BuyInappAdblockBinding(FrameLayout root, LinearLayout bannerVipLayout, TextView bannerVipSubTitleTextview, ImageView closeImageview, LinearLayout month1Layout, TextView month1PriceTextview, LinearLayout months12Layout, TextView months12PriceTextview, LinearLayout months6Layout, TextView months6PriceTextview, TextView nextTextview) {
        this.root = root;
        this.bannerVipLayout = bannerVipLayout;
        this.bannerVipSubTitleTextview = bannerVipSubTitleTextview;
        this.closeImageview = closeImageview;
        this.month1Layout = month1Layout;
        this.month1PriceTextview = month1PriceTextview;
        this.months12Layout = months12Layout;
        this.months12PriceTextview = months12PriceTextview;
        this.months6Layout = months6Layout;
        this.months6PriceTextview = months6PriceTextview;
        this.nextTextview = nextTextview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
