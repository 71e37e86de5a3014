// Stands in for Google Play Billing's client (not served by Maven Central). There is no store
// here: connecting succeeds, product queries find no products, a purchase flow is unavailable and
// purchase queries find none. Only a test's own call (addTestPurchase) may set a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<String> testPurchaseTypes = new ArrayList<>();

    /** For tests only: a purchase of the given product type (ProductType) the store reports as owned. */
    public static synchronized void addTestPurchase(String productType, Purchase purchase) {
        testPurchaseTypes.add(productType);
        testPurchases.add(purchase);
    }

    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
        testPurchaseTypes.clear();
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult connectionCheck() {
        return isReady() ? null : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public synchronized boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public synchronized int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (this) {
            if (connectionState == ConnectionState.CLOSED) {
                main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                        "Client was already closed and can't be reused. Please create another instance.")));
                return;
            }
            connectionState = ConnectionState.CONNECTING;
        }
        main.post(() -> {
            synchronized (this) {
                if (connectionState != ConnectionState.CONNECTING) {
                    return;
                }
                connectionState = ConnectionState.CONNECTED;
            }
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public synchronized void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        BillingResult error = connectionCheck();
        main.post(() -> responseListener.onProductDetailsResponse(error != null ? error : result(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(Collections.emptyList())));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        BillingResult error = connectionCheck();
        main.post(() -> responseListener.onSkuDetailsResponse(error != null ? error : result(BillingResponseCode.OK, ""),
                new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult error = connectionCheck();
        List<Purchase> owned = new ArrayList<>();
        if (error == null) {
            synchronized (BillingClient.class) {
                for (int i = 0; i < testPurchases.size(); i++) {
                    if (params.productType.equals(testPurchaseTypes.get(i))) {
                        owned.add(testPurchases.get(i));
                    }
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(error != null ? error : result(BillingResponseCode.OK, ""), owned));
    }

    /** The older form, by sku type (BillingClient.SkuType). */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build(), responseListener);
    }

    /** No store to buy from: the flow is unavailable and no purchase update follows. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult error = connectionCheck();
        return error != null ? error : result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device.");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult error = connectionCheck();
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    owned = true;
                    purchase.acknowledged = true;
                }
            }
        }
        BillingResult answer = error != null ? error
                : owned ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    /** Consuming removes the purchase, so only a test's own purchase can be consumed. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult error = connectionCheck();
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (int i = testPurchases.size() - 1; i >= 0; i--) {
                if (testPurchases.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                    owned = true;
                    testPurchases.remove(i);
                    testPurchaseTypes.remove(i);
                }
            }
        }
        BillingResult answer = error != null ? error
                : owned ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        main.post(() -> responseListener.onConsumeResponse(answer, params.purchaseToken));
    }
}
