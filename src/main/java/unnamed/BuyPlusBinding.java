/*
 * Binds the views of a subscription purchase sheet. They include a close icon, a notice text, a
 * buy button and two texts. There are also three plan rows wrapped in their own row bindings, two
 * containers holding one or two rows, and a tab layout. inflate creates the layout without a
 * parent and hands it to bind, which looks up eleven ids in a fixed order and builds the holder.
 * Field names differ from the layout ids, so the pairing lives only in the order of the ids array
 * and the constructor arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quaranex.meeff.kr.R;

/**
 * The views of the plus subscription dialog (RenewalDialog4, dialog_buy_plus_subscription, which
 * DispatchingFunction's kind 11 inflates for it): close, the notice with the terms links, the buy
 * button, the single plan row and its container, the title and sub title, the period tabs, and the
 * two plan rows with their container.
 */
public final class BuyPlusBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView firstButton;
    public final TextView noticeText;
    public final TextView secondButton;
    public final PlanRowBinding singlePlanRow;
    public final LinearLayout singlePlanContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TabLayout tabLayout;
    public final PlanRowBinding firstPlanRow;
    public final PlanRowBinding secondPlanRow;
    public final LinearLayout multiPlanContainer;

    /**
     * Every argument is stored unchanged. The three plan rows arrive already wrapped as row
     * bindings.
     */
    public BuyPlusBinding(FrameLayout root, ImageView firstButton, TextView noticeText, TextView secondButton,
            PlanRowBinding singlePlanRow, LinearLayout singlePlanContainer, TextView titleText, TextView subtitleText,
            TabLayout tabLayout, PlanRowBinding firstPlanRow, PlanRowBinding secondPlanRow, LinearLayout multiPlanContainer) {
        this.root = root;
        this.firstButton = firstButton;
        this.noticeText = noticeText;
        this.secondButton = secondButton;
        this.singlePlanRow = singlePlanRow;
        this.singlePlanContainer = singlePlanContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.firstPlanRow = firstPlanRow;
        this.secondPlanRow = secondPlanRow;
        this.multiPlanContainer = multiPlanContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BuyPlusBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout params on the root tag take effect only once the
        // caller adds the view somewhere.
        return bind(inflater.inflate(R.layout.dialog_buy_plus_subscription, null, false));
    }

    /** Looks the views up in the order of their ids; the first one missing ends the call, named by its id. */
    public static BuyPlusBinding bind(View rootView) {
        // Each index pairs with the constructor call below. For example, index 5
        // (reward_ruby_item_textview) becomes titleText, and index 3 (one_1_option_layout) becomes
        // singlePlanRow.
        int[] ids = {R.id.close_imageview, R.id.link_input_textview, R.id.next_textview, R.id.one_1_option_layout,
                R.id.one_option_layout, R.id.reward_ruby_item_textview, R.id.reward_visitor_item_textview,
                R.id.three_option_tab_layout, R.id.two_1_option_layout, R.id.two_2_option_layout, R.id.two_option_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                // The loop stops at the first missing view. Views later in the array are never
                // looked up, so the message names only that one id.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Three of the found views go to PlanRowBinding.bind instead of a cast, so each plan row
        // becomes a nested binding.
        return new BuyPlusBinding((FrameLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                PlanRowBinding.bind(views[3]), (LinearLayout) views[4], (TextView) views[5], (TextView) views[6],
                (TabLayout) views[7], PlanRowBinding.bind(views[8]), PlanRowBinding.bind(views[9]), (LinearLayout) views[10]);
    }
}
