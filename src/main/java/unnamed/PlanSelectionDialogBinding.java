/*
 * Binds the plan selection dialog's views. inflate creates dialog_buy_plus_70_subscription without
 * a parent and hands it to bind, which finds nine child views by id and builds the binding; the
 * two option layouts are bound again through PlanOptionBinding.bind, so a view missing inside
 * either row also throws. Field names differ from the ids: close_imageview fills planOneButton,
 * link_input_textview priceText, next_textview purchaseButton, and the two reward lines title1 and
 * desc1.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the plan selection dialog (PlanSelectionDialog, dialog_buy_plus_70_subscription,
 * which DispatchingFunction's kind 10 inflates for it): the base price, close, the two plan rows,
 * the terms text with its links, the purchase button, the two reward lines and the title.
 */
public final class PlanSelectionDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView basePriceText;
    public final ImageView planOneButton;
    public final PlanOptionBinding planOneView;
    public final TextView priceText;
    public final TextView purchaseButton;
    public final TextView title1;
    public final TextView desc1;
    public final PlanOptionBinding planTwoView;
    public final TextView titleText;

    public PlanSelectionDialogBinding(FrameLayout root, TextView basePriceText, ImageView planOneButton, PlanOptionBinding planOneView,
            TextView priceText, TextView purchaseButton, TextView title1, TextView desc1, PlanOptionBinding planTwoView, TextView titleText) {
        this.root = root;
        this.basePriceText = basePriceText;
        this.planOneButton = planOneButton;
        this.planOneView = planOneView;
        this.priceText = priceText;
        this.purchaseButton = purchaseButton;
        this.title1 = title1;
        this.desc1 = desc1;
        this.planTwoView = planTwoView;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static PlanSelectionDialogBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root FrameLayout's layout params take effect only once the
        // dialog attaches it.
        return bind(inflater.inflate(R.layout.dialog_buy_plus_70_subscription, null, false));
    }

    /** Looks the views up in the order of their ids; the first one missing ends the call, named by its id. */
    public static PlanSelectionDialogBinding bind(View rootView) {
        // Order must match the views[] indexes in the return: 0 base price, 1 close, 2 first
        // option, 3 link text, 4 next, 5 and 6 rewards, 7 second option, 8 title.
        int[] ids = {R.id.base_price_textview, R.id.close_imageview, R.id.first_option_layout, R.id.link_input_textview,
                R.id.next_textview, R.id.reward_ruby_item_textview, R.id.reward_visitor_item_textview,
                R.id.second_option_layout, R.id.title_textview};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views[2] and views[7] stay plain Views and are bound as option rows; the others are cast
        // to their field types, so a type mismatch throws ClassCastException.
        return new PlanSelectionDialogBinding((FrameLayout) rootView, (TextView) views[0], (ImageView) views[1],
                PlanOptionBinding.bind(views[2]), (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], PlanOptionBinding.bind(views[7]), (TextView) views[8]);
    }
}
