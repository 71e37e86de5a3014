package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDevActivity;

public final class BillingFlowCallback implements RubyPurchaseCallback {
    public final BlindMatchDevActivity activity;

    public BillingFlowCallback(BlindMatchDevActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsLoaded(ProductDetails productDetails) {
        if (productDetails != null) {
            BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build();
            FixedList paramsList = ListFactory.of(productDetailsParams);
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(paramsList)
                    .build();
            BillingClient billingClient = GlobalApplication.instance.billingClient;
            if (billingClient != null) {
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        }
    }
}
