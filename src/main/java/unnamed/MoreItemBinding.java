/*
 * Holds the root LinearLayout of the load-more row, so its view holder can hand that view to
 * RecyclerView.
 */
package unnamed;

import android.widget.LinearLayout;

/** The view of item_face_talk_history_more, the FaceTalk history's load-more row. */
public final class MoreItemBinding {
    public final LinearLayout root;

    public MoreItemBinding(LinearLayout root) {
        this.root = root;
    }
}
