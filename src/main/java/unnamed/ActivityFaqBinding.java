/*
 * Keeps the FAQ screen's root, its tab strip, back image and page view as final fields set once by
 * the constructor, and getRoot gives ViewBinding callers the LinearLayout root. Finding the views
 * is left to whoever builds it, so all four arrive already looked up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the FAQ screen (activity_faq); BindingSupplier builds it for FaqActivity.
 */
public final class ActivityFaqBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ImageView backImageView;
    public final ViewPager2 viewPager;

    public ActivityFaqBinding(LinearLayout root, TabLayout tabLayout, ImageView backImageView, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.backImageView = backImageView;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
