/*
 * Click handler for a subscription dialog whose action byte picks one of three behaviours. 0 fills
 * the dialog with a product read from the clicked view's tag, 1 dismisses the dialog, and any
 * other value starts a purchase check for the tagged product. In branch 0 and the default branch,
 * a click whose view tag is not a ProductDetails changes nothing. Prices come from the
 * application-wide receipt handler, and the purchase path goes through the dialog's purchase
 * handler and its billing client.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BuySubscriptionActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.IabVerifyReceiptHandler;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final BuyPlus50Dialog dialog;
    public final byte action;

    public SubscriptionClickListener(BuyPlus50Dialog dialog, byte action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        BuyPlus50Dialog dialog = this.dialog;
        switch (action) {
            case 0: {
                // getClass throws a NullPointerException on a null view here, while the default
                // branch tolerates a null view.
                view.getClass();
                Context context = dialog.context;
                dialog.getBinding().noticeTitleTextview.setText(R.string.ids_renewal_01404);
                dialog.getBinding().noticeMessageTextview.setText(R.string.ids_renewal_01405);
                ProductDetails productDetails = null;
                Object tag = view.getTag();
                if (tag instanceof ProductDetails) {
                    productDetails = (ProductDetails) tag;
                }
                if (productDetails != null) {
                    // The product is kept on purchaseTextview's tag, which the default branch
                    // reads when that view is the one clicked.
                    dialog.getBinding().purchaseTextview.setTag(productDetails);
                    IabVerifyReceiptHandler iabVerifyReceiptHandler = GlobalApplication.instance.iabVerifyReceiptHandler;
                    ProductDetails.PricingPhase discountPricingPhase = iabVerifyReceiptHandler.getDiscountPricingPhase(productDetails);
                    // Each price line is set only when its pricing phase exists; otherwise the
                    // text keeps its earlier value.
                    if (discountPricingPhase != null) {
                        dialog.getBinding().purchaseTextview.setText(context.getString(R.string.ids_renewal_01601, new Object[]{discountPricingPhase.getFormattedPrice()}));
                    }
                    ProductDetails.PricingPhase basePricingPhase = iabVerifyReceiptHandler.getBasePricingPhase(productDetails);
                    if (basePricingPhase != null) {
                        dialog.getBinding().priceTextview.setText(context.getString(R.string.ids_renewal_01681, new Object[]{basePricingPhase.getFormattedPrice()}));
                        return;
                    }
                    return;
                }
                return;
            }
            case 1:
                dialog.dismiss();
                return;
            default: {
                ProductDetails productDetails2 = null;
                Object tag = null;
                if (view != null) {
                    tag = view.getTag();
                }
                if (tag instanceof ProductDetails) {
                    productDetails2 = (ProductDetails) tag;
                }
                if (productDetails2 != null) {
                    SubscriptionPurchaseHandler purchaseHandler = dialog.purchaseHandler;
                    // Without a purchase handler the click is ignored.
                    if (purchaseHandler != null) {
                        String productId = productDetails2.getProductId();
                        productId.getClass();
                        BuySubscriptionActivity buySubscriptionActivity = purchaseHandler.activity;
                        // Loading is shown before the asynchronous query of existing "subs"
                        // purchases; PurchasesQueryListener receives the activity and the product
                        // id to act on the result.
                        buySubscriptionActivity.showLoading();
                        purchaseHandler.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesQueryListener(buySubscriptionActivity, productId, (byte) 0));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
