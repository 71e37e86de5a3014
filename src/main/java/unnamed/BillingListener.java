/*
 * Callback that receives a ProductType together with a Runnable.
 */
package unnamed;

public interface BillingListener {
   void execute(ProductType productType, Runnable runnable);
}
