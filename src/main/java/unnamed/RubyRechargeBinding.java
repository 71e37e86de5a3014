package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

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
}
