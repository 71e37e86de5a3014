/*
 * Holds the ten views of the ruby row. Count texts sit beside the LinearLayouts that the view
 * holder makes tappable. There is also the popular layout, whose visibility the holder toggles,
 * its flag image, and a bare View used as the tooltip anchor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of My page's ruby row (item_my_info_ruby_info): items, popular nation, rubies with their tooltip anchor, visitors; in MyPageNavigator's order.
 */
public final class MyPageRubyInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView itemCountTextView;
    public final LinearLayout itemLayout;
    /**
     * The holder sets its background, not its image source, to a flag resource.
     */
    public final ImageView popularFlagImageView;
    /**
     * The holder hides it when no popular nation label is known.
     */
    public final LinearLayout popularLayout;
    public final TextView rubyCountTextView;
    public final LinearLayout rubyLayout;
    /**
     * A plain View because it serves only as an anchor; the holder passes it as both view
     * arguments of the tooltip check.
     */
    public final View rubyTooltipView;
    public final TextView visitorCountTextView;
    public final LinearLayout visitorLayout;

    public MyPageRubyInfoBinding(LinearLayout root, TextView itemCountTextView, LinearLayout itemLayout, ImageView popularFlagImageView, LinearLayout popularLayout, TextView rubyCountTextView, LinearLayout rubyLayout, View rubyTooltipView, TextView visitorCountTextView, LinearLayout visitorLayout) {
        this.root = root;
        this.itemCountTextView = itemCountTextView;
        this.itemLayout = itemLayout;
        this.popularFlagImageView = popularFlagImageView;
        this.popularLayout = popularLayout;
        this.rubyCountTextView = rubyCountTextView;
        this.rubyLayout = rubyLayout;
        this.rubyTooltipView = rubyTooltipView;
        this.visitorCountTextView = visitorCountTextView;
        this.visitorLayout = visitorLayout;
    }

    /**
     * Returns the root, so the holder's itemView is this LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
