/*
 * Builds the bidding screen's view binding. inflate loads activity_today_bidding, optionally adds
 * it to parent, and passes the root to bind. bind looks up eight required views by id through
 * ViewFinder and throws on the first one missing. getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranex.meeff.kr.R;

/**
 * The views of today's bidding screen (activity_today_bidding) that TodayBiddingActivity shows.
 */
public final class TodayBiddingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView bidButton;
    public final EditText bidInput;
    public final TextView descriptionText;
    public final ImageView helpButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView rubyButton;

    public TodayBiddingBinding(LinearLayout root, ImageView backButton, TextView bidButton, EditText bidInput, TextView descriptionText, ImageView helpButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView rubyButton) {
        this.root = root;
        this.backButton = backButton;
        this.bidButton = bidButton;
        this.bidInput = bidInput;
        this.descriptionText = descriptionText;
        this.helpButton = helpButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rubyButton = rubyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TodayBiddingBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached and no parent is touched.
        return inflate(inflater, null, false);
    }

    public static TodayBiddingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView below, and a non-null
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_today_bidding, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws
            // NullPointerException before any view is bound.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static TodayBiddingBinding bind(View rootView) {
        // id tracks the current lookup; a break skips the return below and carries that id to the
        // throw.
        int id;
        // Example: if back_button and bid_button exist but bid_input does not, the break leaves id
        // at R.id.bid_input and the message names that id. description_text and the later views
        // are never searched.
        missingId: {
            id = R.id.back_button;
            // Each cast assumes the view under this id has a compatible class; a wrong type throws
            // ClassCastException instead of the missing-view error.
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.bid_button;
            TextView bidButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (bidButton == null) {
                break missingId;
            }
            id = R.id.bid_input;
            EditText bidInput = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (bidInput == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.help_button;
            ImageView helpButton = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (helpButton == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, rootView);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.ruby_button;
            TextView rubyButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (rubyButton == null) {
                break missingId;
            }
            // The root cast requires activity_today_bidding's root to be a LinearLayout.
            return new TodayBiddingBinding((LinearLayout) rootView, backButton, bidButton, bidInput, descriptionText, helpButton, recyclerView, refreshLayout, rubyButton);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // view exactly.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
