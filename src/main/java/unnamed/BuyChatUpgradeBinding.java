/*
 * Inflates dialog_buy_chat_upgrade and binds seven child views to fields. These are the same six
 * ids the restore and undo bindings use, plus ticket_textview. inflate inflates without attaching,
 * adds the root to the parent itself only when asked, and then calls bind. bind checks each id in
 * turn inside a labelled block. The first lookup that returns null breaks out with id still set,
 * and the throw names that resource.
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
 * The views of the chat upgrade purchase dialog (dialog_buy_chat_upgrade); PremiumUpsellDialog inflates it, DispatchingFunction builds it from its own lookups.
 */
public final class BuyChatUpgradeBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView backTextview;
    public final TextView discountHalfTextview;
    public final TextView tvDescription;
    public final TextView tvBuy;
    public final TextView originalTextview;
    public final TextView priceTextview;
    public final TextView ticketTextview;

    public BuyChatUpgradeBinding(FrameLayout root, TextView backTextview, TextView discountHalfTextview, TextView tvDescription, TextView tvBuy, TextView originalTextview, TextView priceTextview, TextView ticketTextview) {
        this.root = root;
        this.backTextview = backTextview;
        this.discountHalfTextview = discountHalfTextview;
        this.tvDescription = tvDescription;
        this.tvBuy = tvBuy;
        this.originalTextview = originalTextview;
        this.priceTextview = priceTextview;
        this.ticketTextview = ticketTextview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BuyChatUpgradeBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is inflated on its own, with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static BuyChatUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so bind receives the layout's own root
        // whichever flag the caller passes.
        View root = inflater.inflate(R.layout.dialog_buy_chat_upgrade, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static BuyChatUpgradeBinding bind(View rootView) {
        int id;
        // A complete pass returns from inside the block. Only a break reaches the throw below, and
        // it reports the id that was last assigned.
        missingId: {
            id = R.id.back_textview;
            TextView backTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (backTextview == null) {
                break missingId;
            }
            id = R.id.discount_half_textview;
            TextView discountHalfTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (discountHalfTextview == null) {
                break missingId;
            }
            // The view with id my_ruby_textview is stored as tvDescription, and next_textview as
            // tvBuy. Code that uses these fields reaches those ids.
            id = R.id.my_ruby_textview;
            TextView tvDescription = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.next_textview;
            TextView tvBuy = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvBuy == null) {
                break missingId;
            }
            id = R.id.original_textview;
            TextView originalTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (originalTextview == null) {
                break missingId;
            }
            id = R.id.price_textview;
            TextView priceTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (priceTextview == null) {
                break missingId;
            }
            // ticket_textview is the one lookup this binding has beyond the restore and undo
            // bindings, and it is checked last.
            id = R.id.ticket_textview;
            TextView ticketTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (ticketTextview == null) {
                break missingId;
            }
            // The root is cast to FrameLayout. A layout with any other root type throws
            // ClassCastException here, after all the lookups have passed.
            return new BuyChatUpgradeBinding((FrameLayout) rootView, backTextview, discountHalfTextview, tvDescription, tvBuy, originalTextview, priceTextview, ticketTextview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
