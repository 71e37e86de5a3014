/*
 * When product details arrive, builds a billing flow with one product from them and launches it on
 * the activity through the application's shared billing client.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDevActivity;

public final class ProductDetailsBillingLauncher implements ProductDetailsListener {
    public final BlindMatchDevActivity activity;

    public ProductDetailsBillingLauncher(BlindMatchDevActivity blindMatchDevActivity) {
        this.activity = blindMatchDevActivity;
    }

    @Override
    public final void onProductDetailsReady(ProductDetails productDetails) {
        // Null details, or a billing client that is not set, end the call with no flow launched.
        if (productDetails != null) {
            ImageOptions paramsList = ListFactory.singletonOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
            // The getClass calls throw NullPointerException on a null result, so they act as
            // non-null checks on the built list and params.
            paramsList.getClass();
            BillingFlowParams build = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
            build.getClass();
            BillingClient billingClient = GlobalApplication.instance.billingClient;
            if (billingClient != null) {
                billingClient.launchBillingFlow(this.activity, build);
            }
        }
    }
}
