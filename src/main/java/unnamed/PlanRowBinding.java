/*
 * Binds one plan row of the subscription dialog. bind finds three TextViews by id in the given
 * row, in the order of the ids array, and wraps them with the row cast to LinearLayout; a missing
 * id throws NullPointerException naming it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/** One plan row of the plus subscription dialog (item_plan_row): the plan's name, its discount percent and price. */
public final class PlanRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView labelText;
    public final TextView percentText;
    public final TextView priceText;

    public PlanRowBinding(LinearLayout root, TextView labelText, TextView percentText, TextView priceText) {
        this.root = root;
        this.labelText = labelText;
        this.percentText = percentText;
        this.priceText = priceText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static PlanRowBinding bind(View rootView) {
        // Reordering these ids means changing the indexes passed to the constructor below.
        int[] ids = {R.id.plan_label_textview, R.id.plan_percent_textview, R.id.plan_price_textview};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Cast at lookup, so a view of another type with a matching id fails here.
            views[i] = (TextView) ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new PlanRowBinding((LinearLayout) rootView, views[0], views[1], views[2]);
    }
}
