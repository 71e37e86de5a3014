/*
 * Supplies the main tab pager's pages, creating a new fragment for a position whenever the pager
 * asks for one.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's five tab pages, in the tab bar's order: Explore, Find, Dashboard, Today, My page. */
class MainTabsPagerAdapter(fragment: MainTabsFragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches below, which cover positions 0 to 4; 4 and anything higher get
     * MyInfoFragment.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ExploreFragment()
        1 -> VoiceBloomFragment()
        2 -> DashboardTabFragment()
        3 -> TodayFragment()
        else -> MyInfoFragment()
    }
}
