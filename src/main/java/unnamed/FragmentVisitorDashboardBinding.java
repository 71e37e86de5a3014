/*
 * A plain holder, not a ViewBinding, whose mutable public fields stay null until a caller assigns
 * them; nothing checks that all seven are set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the visitors page (fragment_visitor_dashboard) that VisitorDashboardFragment looks
 * up and stores here one by one.
 */
public final class FragmentVisitorDashboardBinding {
    public ViewPager2 pager;
    public ImageView modeImageView;
    public TextView noResultActionTextView;
    public LinearLayout noResultLayout;
    public ImageView tipsImageView;
    public TextView titleBannerTextView;
    public TabLayout titleTabLayout;
}
