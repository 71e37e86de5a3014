/*
 * Inflates dialog_buy_explore_undo and binds six child views to fields, using the same ids as the
 * restore binding under other field names. inflate never lets the inflater attach the view. It
 * adds the root to the parent itself when attachToParent is set, and in both cases it passes the
 * root to bind. bind checks the ids one by one inside a labelled block, and the first null stops
 * it with id left pointing at that view.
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
 * The views of the explore undo purchase dialog (dialog_buy_explore_undo); SaleDiscountDialog inflates it, DispatchingFunction builds it from its own lookups.
 */
public final class BuyExploreUndoBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView closeView;
    public final TextView discountTextView;
    public final TextView rubyTextView;
    public final TextView purchaseView;
    public final TextView originalPriceTextView;
    public final TextView priceTextView;

    public BuyExploreUndoBinding(FrameLayout root, TextView closeView, TextView discountTextView, TextView rubyTextView, TextView purchaseView, TextView originalPriceTextView, TextView priceTextView) {
        this.root = root;
        this.closeView = closeView;
        this.discountTextView = discountTextView;
        this.rubyTextView = rubyTextView;
        this.purchaseView = purchaseView;
        this.originalPriceTextView = originalPriceTextView;
        this.priceTextView = priceTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BuyExploreUndoBinding inflate(LayoutInflater inflater) {
        // A null parent and false make the root stand alone, with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static BuyExploreUndoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps bind working on the inflated root rather than on the parent it
        // may be added to.
        View root = inflater.inflate(R.layout.dialog_buy_explore_undo, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static BuyExploreUndoBinding bind(View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw below, so its message
        // always names the lookup that failed.
        missingId: {
            id = R.id.back_textview;
            // back_textview is stored as closeView, my_ruby_textview as rubyTextView and
            // next_textview as purchaseView.
            TextView closeView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (closeView == null) {
                break missingId;
            }
            id = R.id.discount_half_textview;
            TextView discountTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (discountTextView == null) {
                break missingId;
            }
            id = R.id.my_ruby_textview;
            TextView rubyTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (rubyTextView == null) {
                break missingId;
            }
            id = R.id.next_textview;
            TextView purchaseView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (purchaseView == null) {
                break missingId;
            }
            id = R.id.original_textview;
            TextView originalPriceTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (originalPriceTextView == null) {
                break missingId;
            }
            id = R.id.price_textview;
            TextView priceTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (priceTextView == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a FrameLayout; any other root type fails
            // here, after every lookup has passed.
            return new BuyExploreUndoBinding((FrameLayout) rootView, closeView, discountTextView, rubyTextView, purchaseView, originalPriceTextView, priceTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
