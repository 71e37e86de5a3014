/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package unnamed;

/** What the reset-all purchase dialog (RenewalSaleDialog2) tells its opener: the item id to buy. */
public interface ResetAllListener {
    void onSelected(String itemId);
}
