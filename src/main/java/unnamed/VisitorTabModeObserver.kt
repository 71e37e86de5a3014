/*
 * Receives each tab mode value and selects the matching tab in the dashboard's tab layout.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

/**
 * Selects the visitor dashboard's tab by the view model's tab mode (ActionDispatcher3's kind 13,
 * split out of that R8-merged class): "tab_mode_invisible" tab 0, "tab_mode_visible" tab 1.
 */
class VisitorTabModeObserver(private val fragment: VisitorDashboardFragment) : (Any?) -> Unit {
    override fun invoke(row: Any?) {
        // A null or non-String value throws here, before any tab is touched.
        val mode = row as String
        // Any mode other than these two leaves the selected tab as it is.
        if (mode == "tab_mode_invisible") {
            val tabs = fragment.viewBinding.titleTabLayout as TabLayout
            tabs.selectTab(tabs.getTabAt(0), true)
        } else if (mode == "tab_mode_visible") {
            val tabs = fragment.viewBinding.titleTabLayout as TabLayout
            tabs.selectTab(tabs.getTabAt(1), true)
        }
    }
}
