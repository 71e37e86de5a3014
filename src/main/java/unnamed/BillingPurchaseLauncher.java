package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity;

/**
 * Purchase callback that launches Google Play billing flow.
 * <p>
 * When product details become available, this callback:
 * 1. Wraps product details in params
 * 2. Creates BillingFlowParams with product details
 * 3. Launches billing flow using billing client
 */
public final class BillingPurchaseLauncher implements ProductDetailsListener {
    public final FaceVerificationMatchActivity activity;

    /**
     * Creates a new purchase launcher with the given activity context.
     *
     * @param activity Activity to launch billing flow from
     */
    public BillingPurchaseLauncher(FaceVerificationMatchActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when product details are available.
     * <p>
     * If product details are null, does nothing (flow never starts).
     *
     * @param productDetails Product details to purchase, or null
     */
    @Override
    public void onProductDetailsReady(ProductDetails productDetails) {
        // Only proceed if product details were provided
        if (productDetails == null) return;

        // Create product params with single item
        // This wraps ProductDetails in the required format for BillingFlowParams
        final ImmutableItemList paramsList =
                ListFactory.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                );

        // Build billing flow params with product details
        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(paramsList)
                .build();

        // Get billing client from global application instance
        final BillingClient billingClient =
                GlobalApplication.instance.billingClient;

        // Only launch flow if billing client is available
        if (billingClient != null) {
            billingClient.launchBillingFlow(activity, flowParams);
        }
    }
}
