// Stands in for Google Play Billing (not served by Maven Central); see BillingClient: no store is here, so everything answers unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    final String type;
    final List<String> skus;

    SkuDetailsParams(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String type;
        private List<String> skus;

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            if (type == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            if (skus == null) {
                throw new IllegalArgumentException("SKU list must be set");
            }
            return new SkuDetailsParams(type, skus);
        }
    }
}
