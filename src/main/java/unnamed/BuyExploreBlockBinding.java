/*
 * Inflates dialog_buy_explore_block and binds it with one loop over an id array instead of a
 * separate block for each view. Every id must resolve to a view, and the results are then picked
 * out of the views array by position. The four item layouts are each bound again as a row by
 * IceBreakingMessageBinding.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the explore block purchase dialog (RenewalDialog2, dialog_buy_explore_block, which
 * DispatchingFunction's kind 4 inflates for it): close, the four ruby options, the ruby balance and
 * the charge button.
 */
public final class BuyExploreBlockBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView closeButton;
    public final IceBreakingMessageBinding singleOption;
    public final IceBreakingMessageBinding ninetyOption;
    public final TextView rubyTextview;
    public final TextView chargeButton;
    public final IceBreakingMessageBinding tenOption;
    public final IceBreakingMessageBinding thirtyOption;

    public BuyExploreBlockBinding(FrameLayout root, TextView closeButton, IceBreakingMessageBinding singleOption,
            IceBreakingMessageBinding ninetyOption, TextView rubyTextview, TextView chargeButton,
            IceBreakingMessageBinding tenOption, IceBreakingMessageBinding thirtyOption) {
        this.root = root;
        this.closeButton = closeButton;
        this.singleOption = singleOption;
        this.ninetyOption = ninetyOption;
        this.rubyTextview = rubyTextview;
        this.chargeButton = chargeButton;
        this.tenOption = tenOption;
        this.thirtyOption = thirtyOption;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BuyExploreBlockBinding inflate(LayoutInflater inflater) {
        // Always inflates without a parent. Unlike the other purchase bindings, this one has no
        // attaching variant.
        return bind(inflater.inflate(R.layout.dialog_buy_explore_block, null, false));
    }

    /** Looks the views up in the order of their ids; the first one missing ends the call, named by its id. */
    public static BuyExploreBlockBinding bind(View rootView) {
        // discription_textview must exist, though the binding does not keep it.
        int[] ids = {R.id.back_textview, R.id.discription_textview, R.id.first_item_layout, R.id.fourth_item_layout,
                R.id.my_ruby_textview, R.id.next_textview, R.id.second_item_layout, R.id.third_item_layout};
        // views lines up index for index with ids, so the positions used below depend on the order
        // of the array above.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                // Stops at the first missing id, before any cast or row binding, so no partly
                // built binding is ever returned.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Index 1, the description, is skipped. Index 0 becomes closeButton, 2 singleOption, 3
        // ninetyOption, 4 rubyTextview, 5 chargeButton, 6 tenOption and 7 thirtyOption.
        return new BuyExploreBlockBinding((FrameLayout) rootView, (TextView) views[0],
                IceBreakingMessageBinding.bind(views[2]), IceBreakingMessageBinding.bind(views[3]), (TextView) views[4],
                (TextView) views[5], IceBreakingMessageBinding.bind(views[6]), IceBreakingMessageBinding.bind(views[7]));
    }
}
