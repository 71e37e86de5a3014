/*
 * Binds one period tab of the subscription dialog to its views. inflate creates the item_plan_tab
 * layout with no parent and passes it to bind, which looks up seven child views by id in a fixed
 * order and builds the binding, casting the root to LinearLayout and the last three views to
 * TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * One period tab of the plus subscription dialog (RenewalDialog4, item_plan_tab): its tag, ribbon,
 * sale and extra marks, the period name, the discount percent and the price.
 */
public final class PlanItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final View tagView;
    public final View ribbonView;
    public final View saleView;
    public final View extraView;
    public final TextView titleView;
    public final TextView percentText;
    public final TextView priceText;

    public PlanItemBinding(LinearLayout root, View tagView, View ribbonView, View saleView, View extraView, TextView titleView,
            TextView percentText, TextView priceText) {
        this.root = root;
        this.tagView = tagView;
        this.ribbonView = ribbonView;
        this.saleView = saleView;
        this.extraView = extraView;
        this.titleView = titleView;
        this.percentText = percentText;
        this.priceText = priceText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PlanItemBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout params from the XML are not applied until the
        // caller attaches the view.
        return bind(inflater.inflate(R.layout.item_plan_tab, null, false));
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static PlanItemBinding bind(View rootView) {
        // This order must match the indexes passed to the constructor below; views[4] to views[6]
        // are cast to TextView there, so those ids must name text views.
        int[] ids = {R.id.plan_tag_textview, R.id.plan_ribbon_view, R.id.plan_sale_textview, R.id.plan_extra_textview,
                R.id.plan_title_textview, R.id.plan_percent_textview, R.id.plan_price_textview};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new PlanItemBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3], (TextView) views[4],
                (TextView) views[5], (TextView) views[6]);
    }
}
