/*
 * Shows a bottom-sheet dialog offering a discounted one-time purchase package next to its regular
 * price. The constructor inflates the layout, looks up five required views, and fails with the
 * missing view's resource name if any lookup returns null; otherwise it stores them in a binding
 * and wires the close and next buttons. onCreate then looks up two product details from the
 * application's receipt handler and fills in the prices and discount badge only when both are
 * found. Tapping next reports the selection to the callback and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;

public final class DiscoveryDiscountDialog extends ExpandedBottomSheetDialog {
    public final Activity activity;
    public final PackageDialogBinding binding;
    public final PackagePurchaseListener callback;
    /**
     * Both product fields are set in onCreate and stay null when the receipt handler finds no
     * details for that product.
     */
    public ProductDetails discountDetails;
    public ProductDetails originalDetails;

    public DiscoveryDiscountDialog(Activity activity, PackagePurchaseListener callback) {
        super(activity, 6);
        this.activity = activity;
        this.callback = callback;
        View root = getLayoutInflater().inflate(R.layout.dialog_buy_inapp_discovery, null, false);
        // missingId is moved to the next view's ID before each lookup, so when a lookup returns
        // null it names exactly that view in the error below.
        int missingId = R.id.close_imageview;
        ImageView closeImageview = (ImageView) ViewFinder.findById(R.id.close_imageview, root);
        if (closeImageview != null) {
            missingId = R.id.discount_badge_textview;
            TextView discountBadgeTextview = (TextView) ViewFinder.findById(R.id.discount_badge_textview, root);
            if (discountBadgeTextview != null) {
                missingId = R.id.next_layout;
                LinearLayout nextLayout = (LinearLayout) ViewFinder.findById(R.id.next_layout, root);
                if (nextLayout != null) {
                    missingId = R.id.origin_price_textview;
                    TextView originPriceTextview = (TextView) ViewFinder.findById(R.id.origin_price_textview, root);
                    if (originPriceTextview != null) {
                        missingId = R.id.price_textview;
                        TextView priceTextview = (TextView) ViewFinder.findById(R.id.price_textview, root);
                        if (priceTextview != null) {
                            // The layout's root view must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            FrameLayout rootLayout = (FrameLayout) root;
                            PackageDialogBinding binding = new PackageDialogBinding(rootLayout, closeImageview, discountBadgeTextview, nextLayout, originPriceTextview, priceTextview);
                            setContentView(rootLayout);
                            closeImageview.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    DiscoveryDiscountDialog.this.dismiss();
                                }
                            });
                            nextLayout.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The callback receives the stored activity before the dialog
                                    // is dismissed.
                                    DiscoveryDiscountDialog.this.callback.onPackageSelected(DiscoveryDiscountDialog.this.activity, 1);
                                    DiscoveryDiscountDialog.this.dismiss();
                                }
                            });
                            // The final binding field is assigned only on this path; every other
                            // path ends in the throw below.
                            this.binding = binding;
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message says which
        // view the layout lacks.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        // throwNullPointer never returns
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.originalDetails = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials("");
        this.discountDetails = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials("com.quaranex.meeff.kr.package.discovery");
        // If either product is missing, the price and badge views keep whatever text the layout
        // gives them.
        if (this.originalDetails != null && this.discountDetails != null) {
            // strike through the original price
            ((TextView) this.binding.originPriceTextview).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) this.binding.originPriceTextview).setText(this.originalDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            ((TextView) this.binding.priceTextview).setText(this.discountDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            // The micros are held as a double so the division is not done in integers; for
            // example, 10,000,000 original and 7,000,000 discounted micros give (3,000,000 /
            // 10,000,000) * 100 = 30, shown as "30".
            double originalMicros = this.originalDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            ((TextView) this.binding.discountBadgeTextview).setText(String.valueOf((int) Math.round((originalMicros - this.discountDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros()) / originalMicros * 100.0d)));
        }
    }

}
