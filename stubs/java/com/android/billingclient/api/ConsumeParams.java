// Stands in for Google Play Billing (not served by Maven Central); see BillingClient: no store is here, so everything answers unpaid.
package com.android.billingclient.api;

public final class ConsumeParams {
    final String purchaseToken;

    ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            return new ConsumeParams(purchaseToken);
        }
    }
}
