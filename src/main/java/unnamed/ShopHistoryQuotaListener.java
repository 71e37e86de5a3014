package unnamed;

import com.quaranex.meeff.activity.ShopActivity;

/** The shop's explore-history dialog uses one history quota through the shop (ProxyHandler2's kind 22). */
public final class ShopHistoryQuotaListener implements HistoryListener {
    public final ShopAdapter host;

    public ShopHistoryQuotaListener(ShopAdapter host) {
        this.host = host;
    }

    @Override
    public final void requestHistoryQuota() {
        ((ShopActivity) host.activity).postRequest("history_1_quota", null, new ShopPurchaseCallback(host));
    }
}
