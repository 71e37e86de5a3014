/*
 * Builds each dashboard tab's custom view from the visitor handler's row counts at the moment the
 * mediator configures that tab.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

/**
 * The visitor dashboard's tab views (the mediator's ConfirmCallback kind 5): each tab gets the
 * item_visitor_dashboard_title_tab view titled with its row count (tab 0 hidden, tab 1 visible).
 */
class VisitorTabTitles(private val fragment: VisitorDashboardFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // If the binding cannot be built, the tab keeps its default view.
        val binding = TitleTabBinding.inflate(fragment.layoutInflater) ?: return
        val handler = GlobalApplication.instance.visitorHandler
        // Counts are read only here, so a title changes only when its tab is configured again.
        binding.title.text = if (position == 0) {
            fragment.getString(R.string.dashboard_visitor_tab_hidden, handler.invisibleRowCount)
        } else {
            fragment.getString(R.string.dashboard_visitor_tab_visible, handler.visibleRowCount)
        }
        tab.customView = binding.rootView
    }
}
