/*
 * Buys the undo item for the stored user. A null item id is ignored. Otherwise postAnswer receives
 * the item and user.id.
 */
package unnamed

import com.quaranex.meeff.model.User

/**
 * The shop's answer to the undo purchase dialog (the listener kind 20 the shop's info reply built):
 * the undo item is bought with rubies for the user the server named.
 */
class ShopUndoPurchase(val adapter: ShopAdapter, val user: User) : PurchaseOption {
    override fun onPurchase(itemId: String?) {
        itemId ?: return
        adapter.activity.postAnswer(itemId, user.id, null, ShopPurchaseCallback(adapter))
    }
}
