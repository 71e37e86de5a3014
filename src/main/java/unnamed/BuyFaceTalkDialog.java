/*
 * Shows a bottom-sheet offer for a face-talk package priced against a 40-ruby product. The
 * constructor inflates the layout, checks that each required child view exists, wires the close
 * and next controls, and keeps the price views. onCreate then looks up both products' billing
 * details and fills in the struck-through reference price, the package price and a percentage
 * discount badge. Clicks go to BuyFaceTalkClickListener, which gets this dialog and a byte code: 0
 * on the close icon and 1 on the next row.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;

public final class BuyFaceTalkDialog extends ExpandedBottomSheetDialog {
    public final Activity activity;
    public final PackagePurchaseListener listener;
    /**
     * Both product fields stay null until onCreate runs. They also stay null there if the billing
     * handler has no details for the matching id.
     */
    public ProductDetails ruby40Product;
    public ProductDetails faceTalkProduct;
    /**
     * first holds the root FrameLayout, second the discount badge, third the original price and
     * fourth the current price. onCreate relies on this order.
     */
    public final BuyFaceTalkViews views;

    public BuyFaceTalkDialog(Activity activity, PackagePurchaseListener listener) {
        super(activity, 6);
        this.activity = activity;
        this.listener = listener;

        View root = getLayoutInflater().inflate(R.layout.dialog_buy_inapp_face_talk, null, false);
        // id is updated before each lookup, so on failure it names the first view that was not
        // found.
        int id;
        id = R.id.close_imageview;
            ImageView closeImageview = (ImageView) ViewFinder.findChildViewById(R.id.close_imageview, root);
            if (closeImageview != null) {
                id = R.id.discount_badge_textview;
                TextView discountBadgeTextview = (TextView) ViewFinder.findChildViewById(R.id.discount_badge_textview, root);
                if (discountBadgeTextview != null) {
                    id = R.id.next_layout;
                    LinearLayout nextLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.next_layout, root);
                    if (nextLayout != null) {
                        id = R.id.origin_price_textview;
                        TextView originPriceTextview = (TextView) ViewFinder.findChildViewById(R.id.origin_price_textview, root);
                        if (originPriceTextview != null) {
                            id = R.id.price_textview;
                            TextView priceTextview = (TextView) ViewFinder.findChildViewById(R.id.price_textview, root);
                            if (priceTextview != null) {
                                // The root is cast to FrameLayout only after all lookups succeed;
                                // a layout whose root is another type throws ClassCastException
                                // here.
                                FrameLayout rootLayout = (FrameLayout) root;
                                BuyFaceTalkViews views = new BuyFaceTalkViews();
                                views.first = rootLayout;
                                views.second = discountBadgeTextview;
                                views.third = originPriceTextview;
                                views.fourth = priceTextview;
                                setContentView(rootLayout);
                                
                                closeImageview.setOnClickListener(new BuyFaceTalkClickListener(this, (byte) 0));
                                nextLayout.setOnClickListener(new BuyFaceTalkClickListener(this, (byte) 1));

                                this.views = views;
                                return;
                            }
                        }
                    }
                }
        }
            // Reached only when a lookup returned null. The resource name of the last id tried
            // goes into the failure message. If fail returns, throw null raises a
            // NullPointerException, so the constructor never finishes with views unset.
            String missingId = root.getResources().getResourceName(id);
            ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
            throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ruby40Product = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials("com.quaranex.meeff.kr.ruby40");
        this.faceTalkProduct = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials("com.quaranex.meeff.kr.package.facetalk");
        // If either product's details are missing, the views keep their layout text and no
        // discount is computed.
        if (ruby40Product == null || faceTalkProduct == null)
            return;
        
        BuyFaceTalkViews views = this.views;
        // 16 strikes the original price through
        ((TextView) views.third).setPaintFlags(16);
        ((TextView) views.third).setText(ruby40Product.getOneTimePurchaseOfferDetails().getFormattedPrice());
        ((TextView) views.fourth).setText(faceTalkProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
        // The badge shows by how many percent the package undercuts the reference product, rounded
        // to an int. With 10,000,000 and 7,000,000 micros: (10,000,000 − 7,000,000) / 10,000,000 ×
        // 100 = 30, shown as "30". Holding the micros in a double keeps the division from being
        // integer division.
        double ruby40Micros = ruby40Product.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
        ((TextView) views.second).setText(String.valueOf((int)Math.round(
            (ruby40Micros - faceTalkProduct.getOneTimePurchaseOfferDetails().getPriceAmountMicros()) / ruby40Micros * 100.0d)));
    }
}
