/*
 * The contract between the ad-free dialog and its opener. productId may be null.
 */
package unnamed

/** What the ad-free purchase dialog (BuyInappAdblockDialog) tells its opener: the picked product, or that it was closed. */
interface ShopBannerListener {
    fun onPurchase(productId: String?)

    fun onClose()
}
