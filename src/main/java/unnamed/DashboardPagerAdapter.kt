/*
 * Pages are created on demand and kept by FragmentStateAdapter, which saves and restores their
 * state.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The Dashboard tab's pages, in the order of its tab titles and badges: visitors, likes received, chats. */
class DashboardPagerAdapter(fragment: DashboardTabFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    /**
     * Any position above 1 gives the chats page; getItemCount keeps positions within 0 to 2.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> VisitorDashboardFragment()
        1 -> LoungeLikeFragment()
        else -> ChatRoomDashboardFragment()
    }
}
