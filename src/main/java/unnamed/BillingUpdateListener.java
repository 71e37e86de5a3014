/*
 * The billing client calls onPurchasesUpdated with each purchase result. The result and the raw
 * purchase list pass unchanged to the application's IabVerifyReceiptHandler, which is looked up at
 * call time.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.util.IabVerifyReceiptHandler;

import java.util.List;

/**
 * GlobalApplication's purchases listener (split out of SwitchingCallback2's kind 21): hands every
 * update to the receipt handler.
 */
public final class BillingUpdateListener implements PurchasesUpdatedListener {
    /**
     * The application whose handler is read on each update, so a handler set after this listener
     * was built is still reached.
     */
    public final GlobalApplication target;

    public BillingUpdateListener(GlobalApplication target) {
        this.target = target;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        GlobalApplication globalApplication = this.target;
        IabVerifyReceiptHandler iabVerifyReceiptHandler = globalApplication.iabVerifyReceiptHandler;
        // With no handler at that moment, the update is dropped.
        if (iabVerifyReceiptHandler != null) {
            iabVerifyReceiptHandler.notifyPurchasesUpdated(billingResult, list);
        }
    }
}
