// Stands in for Google Play Billing (not served by Maven Central); see BillingClient: no store is here, so everything answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** The answer to a purchases query: its result and the purchases found. */
public final class PurchasesResult {
    private final BillingResult billingResult;
    private final List<Purchase> purchasesList;

    public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<Purchase> getPurchasesList() {
        return purchasesList;
    }
}
