/*
 * Holds the views of one ruby pack card so the dialog can fill in its ruby count, bonus line, tag
 * and price. bind checks the four child views in a fixed order and builds the binding only when
 * all of them exist, with the card's root view itself serving as container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of one ruby pack card of the ruby pack dialog (its ruby20_layout and ruby40_layout):
 * the card itself, the ruby count, the bonus line, the "HOT" tag and the price.
 */
public final class RubyItemBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView rubySize;
    public final TextView subTitle;
    public final TextView hot;
    public final TextView price;

    public RubyItemBinding(LinearLayout container, TextView rubySize, TextView subTitle, TextView hot, TextView price) {
        this.container = container;
        this.rubySize = rubySize;
        this.subTitle = subTitle;
        this.hot = hot;
        this.price = price;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static RubyItemBinding bind(View rootView) {
        // id is moved ahead before each lookup, so after a failure it still holds the missing one.
        // For example, a card without hot_textview is reported as hot_textview.
        int id = R.id.ruby_count_textview;
        TextView rubySize = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (rubySize != null) {
            id = R.id.ruby_bonus_textview;
            TextView subTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (subTitle != null) {
                id = R.id.hot_textview;
                TextView hot = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (hot != null) {
                    id = R.id.price_textview;
                    TextView price = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (price != null) {
                        return new RubyItemBinding((LinearLayout) rootView, rubySize, subTitle, hot, price);
                    }
                }
            }
        }
        // The call throws instead of returning null, so a card missing a view fails as soon as it
        // is bound. rootView must also be a LinearLayout, or the cast above throws
        // ClassCastException.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
