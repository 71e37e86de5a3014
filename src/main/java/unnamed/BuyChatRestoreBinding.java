/*
 * Inflates dialog_buy_chat_restore and binds six child views to fields. It fails at once with a
 * NullPointerException that names the first missing id. inflate never lets the inflater attach the
 * view; it adds the root to the parent itself and always hands the root to bind. bind checks the
 * ids in a fixed order inside a labelled block, so the shared id variable still holds the id of
 * the failed lookup when control breaks out.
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
 * The views of the chat restore purchase dialog (dialog_buy_chat_restore); RenewalSaleDialog inflates it, DispatchingFunction builds it from its own lookups.
 */
public final class BuyChatRestoreBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView closeButton;
    public final TextView discountText;
    public final TextView rubyText;
    public final TextView buyButton;
    public final TextView originalPriceText;
    public final TextView priceText;

    public BuyChatRestoreBinding(FrameLayout root, TextView closeButton, TextView discountText, TextView rubyText, TextView buyButton, TextView originalPriceText, TextView priceText) {
        this.root = root;
        this.closeButton = closeButton;
        this.discountText = discountText;
        this.rubyText = rubyText;
        this.buyButton = buyButton;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BuyChatRestoreBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false means the root takes no layout params from any parent.
        return inflate(inflater, null, false);
    }

    public static BuyChatRestoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps bind working on the inflated root itself, never on the parent
        // it may be added to.
        View root = inflater.inflate(R.layout.dialog_buy_chat_restore, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static BuyChatRestoreBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this block, and a full pass returns from inside it, so
        // reaching the throw below means id names the missing view.
        missingId: {
            id = R.id.back_textview;
            // Field names differ from the ids: back_textview is kept as closeButton,
            // my_ruby_textview as rubyText and next_textview as buyButton.
            TextView closeButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.discount_half_textview;
            TextView discountText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.my_ruby_textview;
            TextView rubyText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (rubyText == null) {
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
            TextView priceText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (priceText == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a FrameLayout. Any other root type fails
            // here with a ClassCastException, not the missing-view error.
            return new BuyChatRestoreBinding((FrameLayout) rootView, closeButton, discountText, rubyText, buyButton, originalPriceText, priceText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
