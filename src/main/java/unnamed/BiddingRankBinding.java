/*
 * Holds the seven views of one ranking row; the constructor sets them once and no field is
 * reassigned after that. BiddingRankViewHolder reads every field on each bind: the three texts,
 * the row layout's color, and the header and time-left visibility.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of a today-bidding ranking row (item_today_bidding_user); ProfileListAdapter builds it for the bidding list. */
public final class BiddingRankBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView timeLeftText;
    public final LinearLayout rowLayout;
    public final TextView nameText;
    public final TextView rankText;
    public final LinearLayout headerLayout;
    public final TextView pointText;

    public BiddingRankBinding(LinearLayout root, TextView timeLeftText, LinearLayout rowLayout, TextView nameText, TextView rankText, LinearLayout headerLayout, TextView pointText) {
        this.root = root;
        this.timeLeftText = timeLeftText;
        this.rowLayout = rowLayout;
        this.nameText = nameText;
        this.rankText = rankText;
        this.headerLayout = headerLayout;
        this.pointText = pointText;
    }

    /**
     * Returns the same LinearLayout passed first to the constructor, which the holder hands to its
     * base class as the item view.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
