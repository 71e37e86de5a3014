/*
 * Passes the ad-free dialog's picked product to ShopActivity.onPurchase and starts no purchase
 * when the pick is null. Closing the dialog triggers nothing here.
 */
package unnamed;

import com.quaranex.meeff.activity.ShopActivity;

/**
 * The shop's answer to the ad-free purchase dialog (TaggedHolder2's kind 22): the picked product is
 * bought through the shop; closing needs nothing more.
 */
public final class ShopAdblockListener implements ShopBannerListener {
    public final ShopActivity activity;

    public ShopAdblockListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchase(String productId) {
        // A null productId is dropped, so ShopActivity.onPurchase receives only a real product id
        // from this listener.
        if (productId != null) {
            activity.onPurchase(productId);
        }
    }

    @Override
    public final void onClose() {
    }
}
