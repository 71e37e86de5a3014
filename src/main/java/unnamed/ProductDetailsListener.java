/*
 * Has a single abstract method, so Java and Kotlin callers can pass a lambda. The argument may be
 * null and must be checked.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

/** Told the Play product a ruby or item offer was picked for (or null when its details are not loaded). */
public interface ProductDetailsListener {
    void onProductDetailsReady(ProductDetails productDetails);
}
