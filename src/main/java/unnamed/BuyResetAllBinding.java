/*
 * Binds six text views of a one-item sale sheet under a frame root. inflate creates the layout,
 * optionally adds it to the given parent, and passes it to bind. bind finds each id in turn and
 * builds the holder, throwing with the id's resource name when one is missing. Several fields are
 * named for their role, not their id, so which layout view each field holds is fixed only by the
 * order in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the reset-all purchase dialog (dialog_buy_reset_all); RenewalSaleDialog2 inflates it, DispatchingFunction builds it from its own lookups.
 */
public final class BuyResetAllBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView closeButton;
    public final TextView discountBadge;
    public final TextView priceText;
    public final TextView buyButton;
    public final TextView originalPriceText;
    public final TextView discountText;

    public BuyResetAllBinding(FrameLayout root, TextView closeButton, TextView discountBadge, TextView priceText, TextView buyButton, TextView originalPriceText, TextView discountText) {
        this.root = root;
        this.closeButton = closeButton;
        this.discountBadge = discountBadge;
        this.priceText = priceText;
        this.buyButton = buyButton;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BuyResetAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuyResetAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so that bind gets the layout's own root, which it casts to
        // FrameLayout. Attaching through inflate would hand back the parent instead, so attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.dialog_buy_reset_all, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static BuyResetAllBinding bind(View rootView) {
        // Holds the id being looked up, so the throw after the block can name whichever one was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block. Reaching its end without the
        // return means one of the six was missing.
        missingId: {
            id = R.id.back_textview;
            TextView closeButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.discount_half_textview;
            TextView discountBadge = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (discountBadge == null) {
                break missingId;
            }
            // The my_ruby_textview view is held as priceText and price_textview as discountText;
            // the field names do not follow the ids.
            id = R.id.my_ruby_textview;
            TextView priceText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.next_textview;
            TextView buyButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.original_textview;
            TextView originalPriceText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (originalPriceText == null) {
                break missingId;
            }
            id = R.id.price_textview;
            TextView discountText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (discountText == null) {
                break missingId;
            }
            return new BuyResetAllBinding((FrameLayout) rootView, closeButton, discountBadge, priceText, buyButton, originalPriceText, discountText);
        }
        // Only the first missing id is reported. Views after it were never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
