/*
 * Forwards the explore-history dialog's two outcomes to the shop activity. Using a held quota
 * posts the fixed key history_1_quota through postRequest, and buying posts the item and period
 * through postAnswer. Each reply goes to a fresh ShopPurchaseCallback.
 */
package unnamed;


/**
 * The shop's answer to the explore-history purchase dialog (ProxyHandler2's kind 22): the held
 * history quota is used, or the picked period is bought with rubies, through the shop.
 */
public final class ShopHistoryQuotaListener implements HistoryListener {
    public final ShopAdapter host;

    public ShopHistoryQuotaListener(ShopAdapter host) {
        this.host = host;
    }

    @Override
    public final void onPendingPurchase() {
        host.activity.postRequest("history_1_quota", null, new ShopPurchaseCallback(host));
    }

    @Override
    public final void onPurchase(String itemId, String period) {
        host.activity.postAnswer(itemId, period, null, new ShopPurchaseCallback(host));
    }
}
