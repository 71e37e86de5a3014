/*
 * Groups the My page views into one holder that is returned as a ViewBinding. It has no inflate or
 * bind: the caller finds each view itself and passes all six to the public constructor. The
 * constructor stores them without checks, so a null argument stays null in its field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the My page tab (fragment_my_info) that MyInfoFragment looks up and builds this from.
 */
public final class FragmentMyInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView couponImageView;
    public final RecyclerView recyclerView;
    public final ImageView settingImageView;
    public final LottieAnimationView shopLottieView;
    public final LinearLayout topBarLayout;

    public FragmentMyInfoBinding(ConstraintLayout root, ImageView couponImageView, RecyclerView recyclerView, ImageView settingImageView, LottieAnimationView shopLottieView, LinearLayout topBarLayout) {
        this.root = root;
        this.couponImageView = couponImageView;
        this.recyclerView = recyclerView;
        this.settingImageView = settingImageView;
        this.shopLottieView = shopLottieView;
        this.topBarLayout = topBarLayout;
    }

    /**
     * Returns the root exactly as the constructor received it; nothing ties it to the other views.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
