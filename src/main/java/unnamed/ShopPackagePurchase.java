/*
 * Starts the shop activity's purchase of the productId fixed at construction, whatever the package
 * dialog reports.
 */
package unnamed;

import android.app.Activity;

import com.quaranex.meeff.activity.ShopActivity;

/**
 * The shop buys the in-app package its dialog offers (the listeners the shop's kinds 15 and 16
 * build for the discovery and face-talk package dialogs): Play's purchase flow for that product.
 */
public final class ShopPackagePurchase implements PackagePurchaseListener {
    public final ShopActivity activity;
    public final String productId;

    public ShopPackagePurchase(ShopActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final void onPackageSelected(Activity opener, int count) {
        // The opener and count from the dialog are not read. Only the stored productId decides
        // what is bought.
        activity.onPurchase(productId);
    }
}
