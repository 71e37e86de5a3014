/*
 * Extends the billing library's purchase-update callback with one that also reports each purchase
 * with a boolean verification result.
 */
package com.quaranex.meeff.util;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

public interface IabVerifyReceiptListener extends PurchasesUpdatedListener {
    public void onPurchasesVerifyReceipt(Purchase object, boolean result);
}
