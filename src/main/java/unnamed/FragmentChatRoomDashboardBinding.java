/*
 * Stores the chat room dashboard's views as the fragment passes them in. These are the list's
 * RecyclerView, the no-result layout with its action text, a restore image, a Lottie view and a
 * nested BottomBannerBinding. getRoot returns the outer LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the chat room dashboard (fragment_chat_room_dashboard) that ChatRoomDashboardFragment looks up and builds this from.
 */
public final class FragmentChatRoomDashboardBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A nested binding rather than a view; its own views are reached through it.
     */
    public final BottomBannerBinding bottomBanner;
    public final TextView noResultActionTextView;
    public final LinearLayout noResultLayout;
    public final ImageView restoreImageView;
    public final RecyclerView recyclerView;
    public final LottieAnimationView shopLottieView;

    /**
     * Stores every argument as given, with no null checks.
     */
    public FragmentChatRoomDashboardBinding(LinearLayout root, BottomBannerBinding bottomBanner, TextView noResultActionTextView, LinearLayout noResultLayout, ImageView restoreImageView, RecyclerView recyclerView, LottieAnimationView shopLottieView) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.noResultActionTextView = noResultActionTextView;
        this.noResultLayout = noResultLayout;
        this.restoreImageView = restoreImageView;
        this.recyclerView = recyclerView;
        this.shopLottieView = shopLottieView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
