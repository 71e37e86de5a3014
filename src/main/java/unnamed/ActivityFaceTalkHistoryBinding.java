/*
 * Carries the history screen's root and five child views as final fields, all set once by the
 * constructor. It does no lookup itself, so whatever builds it must pass every view already found,
 * and getRoot returns the root LinearLayout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_face_talk_history, in the order BindingSupplier (kind 8) finds them.
 */
public final class ActivityFaceTalkHistoryBinding {
    public final LinearLayout root;
    public final ImageView closeImageview;
    public final TextView emptyView;
    public final TextView itemBannerExpireTextview;
    public final LinearLayout itemBannerLayout;
    public final RecyclerView recyclerview;

    /**
     * Takes the views in the same order as the fields; none of them is checked for null here.
     */
    public ActivityFaceTalkHistoryBinding(LinearLayout root, ImageView closeImageview, TextView emptyView,
                                          TextView itemBannerExpireTextview, LinearLayout itemBannerLayout,
                                          RecyclerView recyclerview) {
        this.root = root;
        this.closeImageview = closeImageview;
        this.emptyView = emptyView;
        this.itemBannerExpireTextview = itemBannerExpireTextview;
        this.itemBannerLayout = itemBannerLayout;
        this.recyclerview = recyclerview;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
