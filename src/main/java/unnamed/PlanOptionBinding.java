/*
 * Binds one plan row of the plan selection dialog. bind looks up four TextViews by id inside the
 * given row view in a fixed order and stores them with the row cast to LinearLayout;
 * PlanSelectionDialogBinding calls it once for each of its two rows.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/** One plan row of the plan selection dialog (item_plan_option): sale label, plan name, discount rate and price. */
public final class PlanOptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView saleInfo;
    public final TextView title;
    public final TextView discountRate;
    public final TextView subscriptionPriceView;

    public PlanOptionBinding(LinearLayout root, TextView saleInfo, TextView title, TextView discountRate, TextView subscriptionPriceView) {
        this.root = root;
        this.saleInfo = saleInfo;
        this.title = title;
        this.discountRate = discountRate;
        this.subscriptionPriceView = subscriptionPriceView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static PlanOptionBinding bind(View rootView) {
        int[] ids = {R.id.sale_info_textview, R.id.plan_title_textview, R.id.discount_rate_textview, R.id.subscription_price_textview};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each view is cast to TextView as soon as it is found, so a view of another type with
            // a matching id fails here with ClassCastException.
            views[i] = (TextView) ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Indexes follow the ids array: sale info, title, discount rate, price.
        return new PlanOptionBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
    }
}
