/*
 * Holds the views of the ruby recharge screen: a tab bar, the recharge list, and the history list
 * with its pull to refresh and empty text. inflate builds the layout without a parent, checks that
 * every required child exists, then casts each found view to its field's type. The caller attaches
 * getRoot() and must expect null when a view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.quaranex.meeff.kr.R;

/**
 * The views of the ruby screen (activity_ruby_recharge): the recharge tab and the history tab;
 * ViewBindingSupplier kind 8 inflates and binds them.
 */
public final class RubyRechargeBinding {
    public final LinearLayout rootView;
    public final TextView historyEmptyTextview;
    public final LinearLayout historyLayout;
    public final RecyclerView historyRecyclerView;
    public final SwipeRefreshLayout historyRefreshLayout;
    public final LinearLayout rechargeLayout;
    public final RecyclerView rechargeRecyclerView;
    public final TabLayout titleTablayout;
    public final ImageView topLeftImageview;

    public RubyRechargeBinding(LinearLayout rootView, TextView historyEmptyTextview, LinearLayout historyLayout,
            RecyclerView historyRecyclerView, SwipeRefreshLayout historyRefreshLayout, LinearLayout rechargeLayout,
            RecyclerView rechargeRecyclerView, TabLayout titleTablayout, ImageView topLeftImageview) {
        this.rootView = rootView;
        this.historyEmptyTextview = historyEmptyTextview;
        this.historyLayout = historyLayout;
        this.historyRecyclerView = historyRecyclerView;
        this.historyRefreshLayout = historyRefreshLayout;
        this.rechargeLayout = rechargeLayout;
        this.rechargeRecyclerView = rechargeRecyclerView;
        this.titleTablayout = titleTablayout;
        this.topLeftImageview = topLeftImageview;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_ruby_recharge detached (ViewBindingSupplier's kind 8, split out of that
     * R8-merged class for RubyRechargeActivity); reports the first missing view and returns null.
     * top_center_textview is required but not kept.
     */
    public static RubyRechargeBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.activity_ruby_recharge, null, false);
        // The order of this array fixes the indexes used in the constructor call below, for
        // example top_left_imageview at index 8; adding or moving an id means updating those
        // indexes.
        int[] ids = {R.id.history_empty_textview, R.id.history_layout, R.id.history_recycler_view,
                R.id.history_refresh_layout, R.id.recharge_layout, R.id.recharge_recycler_view, R.id.title_tablayout,
                R.id.top_center_textview, R.id.top_left_imageview};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop stops at the first id that is not found, so the report names only that one
            // even when several are absent.
            views[i] = ViewFinder.findChild(ids[i], root);
            if (views[i] == null) {
                ErrorReporter3.fail("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
                return null;
            }
        }
        // Each found view is cast to its field's type; a view of another type throws
        // ClassCastException here.
        return new RubyRechargeBinding((LinearLayout) root, (TextView) views[0], (LinearLayout) views[1],
                (RecyclerView) views[2], (SwipeRefreshLayout) views[3], (LinearLayout) views[4], (RecyclerView) views[5],
                (TabLayout) views[6], (ImageView) views[8]);
    }
}
