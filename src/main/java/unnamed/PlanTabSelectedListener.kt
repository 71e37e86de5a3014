/*
 * Forwards selection in RenewalDialog4's plan tabs to the dialog, copying the tab's tag onto its
 * custom view so onPlanSelected can read the product from that view; unselect and reselect do
 * nothing.
 */
package unnamed

import android.view.View
import com.google.android.material.tabs.TabLayout

/** The upgrade offer's plan tabs: the selected tab's product goes on the purchase button. */
class PlanTabSelectedListener(val dialog: RenewalDialog4) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab without a custom view is ignored.
        val view: View = tab.customView ?: return
        view.tag = tab.tag
        dialog.onPlanSelected(view)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
