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
}
