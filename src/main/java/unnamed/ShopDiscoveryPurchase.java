package unnamed;

import android.app.Activity;

import com.quaranex.meeff.activity.ShopActivity;

/** The shop buys the discovery package the dialog offers (the listener the shop's kind 15 builds). */
public final class ShopDiscoveryPurchase implements DiscoveryPurchaseListener {
    public final ShopActivity activity;

    public ShopDiscoveryPurchase(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPackageSelected(Activity opener, int count) {
        activity.onPurchase("com.quaranex.meeff.kr.package.discovery");
    }
}
