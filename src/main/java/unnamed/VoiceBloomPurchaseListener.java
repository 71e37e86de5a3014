/*
 * Serves two billing callbacks for the intro activity. Product details launch a billing flow with
 * one product through the shared client. A purchases query hands each returned purchase to the
 * activity's purchase handler.
 */
package unnamed;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity;

import java.util.Collections;
import java.util.List;

public final class VoiceBloomPurchaseListener implements PurchasesResponseListener, ProductDetailsListener {
    public final VoiceBloomIntroActivity activity;

    public VoiceBloomPurchaseListener(VoiceBloomIntroActivity voiceBloomIntroActivity) {
        this.activity = voiceBloomIntroActivity;
    }

    @Override // unnamed.ProductDetailsListener
    public final void onProductDetailsReady(ProductDetails productDetails) {
        // Requires non-null details and a billing client that is set. Neither is checked here.
        List<BillingFlowParams.ProductDetailsParams> paramsList = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        BillingFlowParams build = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
        GlobalApplication.instance.billingClient.launchBillingFlow(this.activity, build);
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BaseActivity baseActivity = this.activity;
        try {
            // Each purchase is passed with the flags true and false. An exception from any item,
            // or from a null list, ends the loop, so later purchases are not handled. The
            // exception is printed and recorded instead of being thrown on.
            for (int i = 0; i < list.size(); i++) {
                baseActivity.handlePurchase((Purchase) list.get(i), true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter5.getInstance().recordException(e);
        }
    }
}
