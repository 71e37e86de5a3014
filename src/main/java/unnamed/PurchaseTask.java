/*
 * Runnable that handles a list of billing purchases on behalf of a FaceTalkUserActivity, in one of
 * two modes. Mode 0 passes each purchase to the activity and then, when product details are found,
 * logs an AppsFlyer af_purchase event with order id, currency and revenue. Any other mode only
 * hands the purchases to the activity, and failures go to ErrorReporter5. The two modes also
 * differ in how an exception affects the purchases that remain.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PurchaseTask implements Runnable {
    public final byte mode;
    public final FaceTalkUserActivity activity;
    public final List purchases;

    public PurchaseTask(FaceTalkUserActivity activity, List purchases,  byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.purchases = purchases;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 : {
                List purchases = this.purchases;
                FaceTalkUserActivity activity = this.activity;
                int defaultIndex = FaceTalkUserActivity.DEFAULT_INDEX;
                Iterator iterator = purchases.iterator();
                // Each purchase has its own try block, so a failure on one, such as a missing
                // product or offer detail, is printed and the loop moves on to the next.
                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    try {
                        // Process the purchase
                        activity.handlePurchase(purchase, true, false);

                        // Get product details for this specific purchase
                        String sku = (String) purchase.getProducts().get(0);
                        ProductDetails productDetail = GlobalApplication.instance
                                .iabVerifyReceiptHandler.getProductDetials(sku);

                        if (productDetail != null) {
                            double priceAmount = productDetail.getOneTimePurchaseOfferDetails()
                                    .getPriceAmountMicros() / 1000000.00;
                            String currency = productDetail.getOneTimePurchaseOfferDetails()
                                    .getPriceCurrencyCode();

                            Map<String, Object> eventValue = new HashMap<>();
                            // The order id is added only when present; currency and revenue are
                            // always sent.
                            if (purchase.getOrderId() != null) {
                                eventValue.put("af_content_id", purchase.getOrderId());
                            }
                            eventValue.put("af_currency", currency);
                            eventValue.put("af_revenue", priceAmount);
                            AppsFlyerLib.getInstance().logEvent(
                                    activity.getApplicationContext(),
                                    "af_purchase",
                                    eventValue
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default : {
                int defaultIndex = FaceTalkUserActivity.DEFAULT_INDEX;
                try {
                    // One try block wraps the whole loop, so the first exception stops every
                    // purchase after it.
                    for (int i = 0; i < this.purchases.size(); i++) {
                        this.activity.handlePurchase((Purchase) this.purchases.get(i), true, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike mode 0, a failure here is also recorded with the error reporter.
                    ErrorReporter5.getInstance().recordException(e);
                }
            }
        }
    }
}
