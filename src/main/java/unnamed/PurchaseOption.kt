/*
 * Lets a purchase dialog hand the chosen item id, which may be null, back to its owner.
 */
package unnamed

/** What a purchase dialog does with the item the user chose to buy (the undo offer, the renewal offer). */
interface PurchaseOption {
    fun onPurchase(itemId: String?)
}
