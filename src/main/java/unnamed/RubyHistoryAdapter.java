/*
 * Feeds a RecyclerView of history rows for RubyRechargeActivity and fetches pages of them from the
 * server. loadHistory posts to /user/ruby/history/v1 with a lastId cursor and a limit of 33. The
 * reply goes to a RubyHistoryPageCallback that holds this adapter and the refresh flag. Displayed
 * rows come from items, whose viewType picks one of four layouts. Binding is delegated to each
 * BaseViewHolder by position.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.activity.RubyRechargeActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.RubyHistoryData;

import java.util.ArrayList;

public final class RubyHistoryAdapter extends RecyclerView.Adapter {
    public final RubyRechargeActivity activity;
    /**
     * getItemCount, getItemViewType and getItemId all read this list.
     */
    public final ArrayList items;
    /**
     * Read only to find the paging cursor in loadHistory.
     */
    public final ArrayList loadedItems;
    /**
     * Set when a request starts; while it is true, loadHistory returns without sending another.
     */
    public boolean loading;
    public final TextView summaryTextView;

    public RubyHistoryAdapter(RubyRechargeActivity rubyRechargeActivity, TextView textView) {
        this.activity = rubyRechargeActivity;
        this.summaryTextView = textView;
        this.items = new ArrayList();
        this.loadedItems = new ArrayList();
        // Stable ids rely on getItemId, which derives them from historyId for entry rows.
        setHasStableIds(true);
    }

    public final void loadHistory(boolean refresh) {
        if (!this.loading) {
            this.loading = true;
            String lastId = null;
            // refresh requests from the start with a null lastId; otherwise the cursor comes from the
            // tail of loadedItems, and an empty list also sends null.
            if (!refresh && this.loadedItems.size() > 0) {
                lastId = ((RubyHistoryData) StringHelper.getFromEnd(1, this.loadedItems)).historyId;
            }
            RubyHistoryPageCallback httpResponseHandler = new RubyHistoryPageCallback(this, refresh);
            JsonParams params = new JsonParams();
            params.put("lastId", lastId);
            params.putInt(33, "limit");
            RestClient.post("/user/ruby/history/v1", params, httpResponseHandler, true);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        int itemViewType = getItemViewType(i);
        // Types 0 and 3 use the base adapter's id, which is RecyclerView.NO_ID unless it is
        // overridden. Every other type uses historyId.hashCode(), so those rows need a non-null
        // historyId. Two ids with equal hashes would share one item id.
        return (itemViewType == 0 || itemViewType == 3) ? super.getItemId(i) : (long) ((RubyHistoryData) this.items.get(i)).historyId.hashCode();
    }

    @Override
    public final int getItemViewType(int i) {
        // The stored viewType is used as is. onCreateViewHolder maps 0, 1 and 2 to their own
        // layouts and any other value to the more row.
        return ((RubyHistoryData) this.items.get(i)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast requires every holder to be a BaseViewHolder, which then fills itself for the
        // given position.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.getClass();
        baseViewHolder.onBindViewHolder(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getClass() throws NullPointerException for a null parent before any inflation happens.
        viewGroup.getClass();
        Activity activity = this.activity;
        // Type 0 needs both expire_textview and my_ruby_textview, and missingId tracks whichever lookup
        // failed.
        if (i == 0) {
            // Inflated with attachToRoot false so that the RecyclerView can add the row itself.
            View inflate = activity.getLayoutInflater().inflate(R.layout.item_ruby_history_ruby_info, viewGroup, false);
            int missingId = R.id.expire_textview;
            TextView textView = (TextView) ViewFinder.findChild(R.id.expire_textview, inflate);
            if (textView != null) {
                missingId = R.id.my_ruby_textview;
                TextView textView2 = (TextView) ViewFinder.findChild(R.id.my_ruby_textview, inflate);
                if (textView2 != null) {
                    return new RubyHistoryViewHolder(this, new RubyHistoryHeaderBinding((FrameLayout) inflate, textView, textView2));
                }
            }
            // The error names the resource for missingId, and null is returned afterwards.
            ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            return null;
        }
        // Starts at ruby_textview because that is the last lookup in the type 1 and type 2 chains
        // and no else branch sets it. Example: type 1 with content, date, expired layout and
        // expired text all found but ruby_textview missing reports ruby_textview.
        int missingId = R.id.ruby_textview;
        if (1 == i) {
            View inflate4 = activity.getLayoutInflater().inflate(R.layout.item_ruby_history_plus_ruby, viewGroup, false);
            TextView textView7 = (TextView) ViewFinder.findChild(R.id.content_textview, inflate4);
            if (textView7 != null) {
                TextView textView8 = (TextView) ViewFinder.findChild(R.id.date_textview, inflate4);
                if (textView8 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChild(R.id.expired_layout, inflate4);
                    if (linearLayout2 != null) {
                        TextView textView9 = (TextView) ViewFinder.findChild(R.id.expired_textview, inflate4);
                        if (textView9 != null) {
                            TextView textView10 = (TextView) ViewFinder.findChild(R.id.ruby_textview, inflate4);
                            if (textView10 != null) {
                                return new RubyHistoryViewHolder(this, new RubyHistoryEntryBinding((LinearLayout) inflate4, textView7, textView8, linearLayout2, textView9, textView10));
                            }
                        } else {
                            missingId = R.id.expired_textview;
                        }
                    } else {
                        missingId = R.id.expired_layout;
                    }
                } else {
                    missingId = R.id.date_textview;
                }
            } else {
                missingId = R.id.content_textview;
            }
            ErrorHelper.fail("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
            return null;
        }
        if (2 == i) {
            View inflate2 = activity.getLayoutInflater().inflate(R.layout.item_ruby_history_minus_ruby, viewGroup, false);
            TextView textView3 = (TextView) ViewFinder.findChild(R.id.content_textview, inflate2);
            if (textView3 != null) {
                TextView textView4 = (TextView) ViewFinder.findChild(R.id.date_textview, inflate2);
                if (textView4 != null) {
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(R.id.expired_layout, inflate2);
                    if (linearLayout != null) {
                        TextView textView5 = (TextView) ViewFinder.findChild(R.id.ruby_textview, inflate2);
                        if (textView5 != null) {
                            // The minus layout has no expired_textview, so that binding slot is
                            // null.
                            return new RubyHistoryViewHolder(this, new RubyHistoryEntryBinding((LinearLayout) inflate2, textView3, textView4, linearLayout, null, textView5));
                        }
                    } else {
                        missingId = R.id.expired_layout;
                    }
                } else {
                    missingId = R.id.date_textview;
                }
            } else {
                missingId = R.id.content_textview;
            }
            ErrorHelper.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
            return null;
        }
        // Any view type other than 0, 1 or 2 reaches the more row, which needs only more_textview.
        View inflate3 = activity.getLayoutInflater().inflate(R.layout.item_ruby_history_more, viewGroup, false);
        TextView textView6 = (TextView) ViewFinder.findChild(R.id.more_textview, inflate3);
        if (textView6 != null) {
            return new RubyHistoryViewHolder(this, new RubyHistoryMoreBinding((LinearLayout) inflate3, textView6));
        }
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(R.id.more_textview)));
        return null;
    }
}
