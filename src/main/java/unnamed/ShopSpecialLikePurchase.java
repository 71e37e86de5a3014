/*
 * A Kotlin function object that the special-like dialog calls with the item id and option. It
 * posts both through postAnswer and returns Unit, so it can serve where a Kotlin lambda is
 * expected.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The special-like dialog's purchase from the shop (BranchedLambda's kind 24): the picked item and
 * its option are bought with rubies through the shop.
 */
public final class ShopSpecialLikePurchase implements Function2<String, String, Unit> {
    public final ShopAdapter host;

    public ShopSpecialLikePurchase(ShopAdapter host) {
        this.host = host;
    }

    @Override
    public final Unit invoke(String productId, String planId) {
        // A fresh ShopPurchaseCallback per call refreshes the rows with the returned user.
        host.activity.postAnswer(productId, planId, null, new ShopPurchaseCallback(host));
        return Unit.INSTANCE;
    }
}
