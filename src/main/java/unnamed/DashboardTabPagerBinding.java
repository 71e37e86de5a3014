/*
 * Only stores the two views it receives, and the fields never change after construction. Nothing
 * here connects the tabs to the pager.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The pager and its tabs in the Dashboard tab's stub content (fragment_dashboard_tab_view_stub_content),
 * which DashboardTabFragment looks up after inflating the stub.
 */
public final class DashboardTabPagerBinding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public DashboardTabPagerBinding(ViewPager2 viewPager, TabLayout tabLayout, int kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
