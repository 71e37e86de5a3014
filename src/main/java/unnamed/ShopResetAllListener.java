/*
 * Sends the reset-all dialog's picked item to postAnswer with no second value. A fresh
 * ShopPurchaseCallback refreshes the shop with the reply.
 */
package unnamed;


/** The shop buys the reset-all item its dialog picked with rubies (the listener the shop's kind 7 builds). */
public final class ShopResetAllListener implements ResetAllListener {
    public final ShopAdapter host;

    public ShopResetAllListener(ShopAdapter host) {
        this.host = host;
    }

    @Override
    public final void onSelected(String itemId) {
        host.activity.postAnswer(itemId, null, null, new ShopPurchaseCallback(host));
    }
}
