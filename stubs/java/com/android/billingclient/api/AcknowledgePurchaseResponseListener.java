// Stands in for Google Play Billing (not served by Maven Central); see BillingClient: no store is here, so everything answers unpaid.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
