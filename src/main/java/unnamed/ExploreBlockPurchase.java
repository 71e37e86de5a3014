/*
 * A single ShopAdapter reference, set once by the constructor and read later by whatever holds
 * this object.
 */
package unnamed;

/**
 * The shop's hold on the explore-block purchase dialog (MultiInterfaceDelegate built on the shop
 * list): ExplorePlanClickListener reads the shop list from value and buys the picked option
 * through the shop.
 */
public final class ExploreBlockPurchase {
    public final ShopAdapter value;

    public ExploreBlockPurchase(ShopAdapter value) {
        this.value = value;
    }
}
