package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutListener implements PagerAdapterListener {
    public final TabLayout tabLayout;
    public boolean pendingAnimation;

    public TabLayoutListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
