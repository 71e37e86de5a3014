/*
 * Holds the matched users header views: a LinearLayout root, a title, an empty-state text and a
 * RecyclerView of matched users.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the matched users row of the chat room list (item_chatroom_matched_info) that ProfileListAdapter looks up and builds this from.
 */
public final class MatchedInfoBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * MatchedInfoViewHolder makes emptyTextView and recyclerView visible in turn, one GONE
     * whenever the other is VISIBLE.
     */
    public final TextView emptyTextView;
    public final RecyclerView recyclerView;
    public final TextView titleTextView;

    public MatchedInfoBinding(LinearLayout root, TextView emptyTextView, RecyclerView recyclerView, TextView titleTextView) {
        this.root = root;
        this.emptyTextView = emptyTextView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
