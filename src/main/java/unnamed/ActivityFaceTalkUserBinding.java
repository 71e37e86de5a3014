/*
 * Holds the partner profile screen's root, tab indicator, top-left image and page view as final
 * fields set once by the constructor, and getRoot meets ViewBinding by returning the FrameLayout
 * root. It finds no views itself, so its builder must pass them already looked up.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the FaceTalk partner profile screen (activity_face_talk_user) that FaceTalkUserActivity looks up and builds this from.
 */
public final class ActivityFaceTalkUserBinding implements ViewBinding {
    public final FrameLayout root;
    public final TabLayout indicator;
    public final ImageView leftTopImageview;
    public final ViewPager2 viewpager2;

    public ActivityFaceTalkUserBinding(FrameLayout root, TabLayout indicator, ImageView leftTopImageview, ViewPager2 viewpager2) {
        this.root = root;
        this.indicator = indicator;
        this.leftTopImageview = leftTopImageview;
        this.viewpager2 = viewpager2;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
