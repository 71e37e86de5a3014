/*
 * Wraps an inflated dialog_visitor_ticket_promotion layout. inflate builds it, optionally against
 * a parent. bind then finds the two text views by id and returns the binding, or throws a
 * NullPointerException naming the first id that found nothing. The root is cast to LinearLayout
 * without a check, so the layout must have one at the top.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the visitor ticket promotion dialog (dialog_visitor_ticket_promotion) that VisitorPromotionDialogTask inflates.
 */
public final class DialogVisitorTicketPromotionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView contentTextview;
    public final TextView confirmTextview;

    public DialogVisitorTicketPromotionBinding(LinearLayout root, TextView contentTextview, TextView confirmTextview) {
        this.root = root;
        this.contentTextview = contentTextview;
        this.confirmTextview = confirmTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the root's layout_ attributes have no container to resolve against.
     */
    public static DialogVisitorTicketPromotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogVisitorTicketPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens on the next lines, and
        // asking to attach with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_visitor_ticket_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static DialogVisitorTicketPromotionBinding bind(View rootView) {
        // Each lookup assigns id before searching, so the throw below names the lookup that
        // failed.
        int id;
        missingId: {
            id = R.id.content_textview;
            TextView contentTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (contentTextview == null) {
                break missingId;
            }
            id = R.id.confirm_textview;
            TextView confirmTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (confirmTextview == null) {
                break missingId;
            }
            return new DialogVisitorTicketPromotionBinding((LinearLayout) rootView, contentTextview, confirmTextview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
