/*
 * Routes the custom location dialog's two outcomes to the shop activity. A ruby purchase goes
 * through postAnswer with the item id and count, and a held quota goes through postRequest with
 * its key. Each call gets a fresh ShopPurchaseCallback, which redraws the shop with the reply.
 */
package unnamed;


/**
 * The shop's answer to the custom location sale dialog (the listener the shop's kind 2 builds):
 * a pack is bought with rubies (item id and count), a held quota is used (its key), both through
 * the shop.
 */
public final class ShopCustomLocationListener implements CustomLocationListener {
    public final ShopAdapter host;

    public ShopCustomLocationListener(ShopAdapter host) {
        this.host = host;
    }

    @Override
    public final void onEvent(String itemId, String count) {
        host.activity.postAnswer(itemId, count, null, new ShopPurchaseCallback(host));
    }

    @Override
    public final void onLogged(String quotaKey) {
        host.activity.postRequest(quotaKey, null, new ShopPurchaseCallback(host));
    }
}
