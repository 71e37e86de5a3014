/*
 * Binds the face verification match screen: inflate inflates the layout with no parent, looks up
 * eight child views by id in a fixed order, and passes them with the root to the constructor,
 * which keeps them as final fields. The ids array and the casts at the end share one order, so
 * lookup index i becomes the i-th constructor argument after the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the face verification match screen (activity_face_verification_match); BindingSupplier builds it for FaceVerificationMatchActivity.
 */
public final class ActivityFaceVerificationMatchBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout actionLayout;
    public final ImageView closeImageView;
    public final TextView goToChatRoomTextView;
    public final TabLayout indicator;
    public final ImageView likeDisableImageView;
    public final ImageView likeImageView;
    public final ImageView openChatImageView;
    public final ViewPager2 userViewPager;

    public ActivityFaceVerificationMatchBinding(LinearLayout root, LinearLayout actionLayout, ImageView closeImageView, TextView goToChatRoomTextView, TabLayout indicator, ImageView likeDisableImageView, ImageView likeImageView, ImageView openChatImageView, ViewPager2 userViewPager) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.closeImageView = closeImageView;
        this.goToChatRoomTextView = goToChatRoomTextView;
        this.indicator = indicator;
        this.likeDisableImageView = likeDisableImageView;
        this.likeImageView = likeImageView;
        this.openChatImageView = openChatImageView;
        this.userViewPager = userViewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** The screen's views in order (BindingSupplier's kind 10); the first missing one ends the call, named by its id. */
    public static ActivityFaceVerificationMatchBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View view = inflater.inflate(com.quaranex.meeff.kr.R.layout.activity_face_verification_match, null, false);
        // Order matters here: action_layout is index 0 and becomes the LinearLayout actionLayout,
        // and user_viewpager is index 7 and becomes the ViewPager2. Adding or moving an id means
        // changing the casts below to match.
        int[] ids = {com.quaranex.meeff.kr.R.id.action_layout, com.quaranex.meeff.kr.R.id.close_imageview,
                com.quaranex.meeff.kr.R.id.go_to_chat_room_textview, com.quaranex.meeff.kr.R.id.indicator,
                com.quaranex.meeff.kr.R.id.like_disable_imageview, com.quaranex.meeff.kr.R.id.like_imageview,
                com.quaranex.meeff.kr.R.id.open_chat_imageview, com.quaranex.meeff.kr.R.id.user_viewpager};
        android.view.View[] views = new android.view.View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop stops at the first null. If close_imageview is missing, only action_layout
            // has been found and the message names close_imageview.
            views[i] = ViewFinder.findChild(ids[i], view);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the layout gives that id the matching widget type; a view of another
        // type fails here with a ClassCastException rather than at lookup.
        return new ActivityFaceVerificationMatchBinding((LinearLayout) view, (LinearLayout) views[0], (ImageView) views[1],
                (TextView) views[2], (TabLayout) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6],
                (ViewPager2) views[7]);
    }
}
