/*
 * Acts as a no-argument callback for a ListPagerActivity, with the switch choosing one action.
 * Switch 0 inflates and binds the list pager layout, 1 builds an install receiver, 2 creates the
 * pager adapter and 3 finishes the activity. Switch 4 reports a support click, and any other value
 * asks the view model for tabs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.receiver.AOInstallReceiver
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.kr.R
import kotlin.jvm.internal.Lambda

public class ListPagerLambda(
    public val activity: ListPagerActivity,
    public val switch: Byte
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {

        when (switch.toInt()) {
            0 -> {
                val layoutInflater: LayoutInflater = activity.getLayoutInflater()
                // Inflating with no parent and attachToRoot set to false returns the detached
                // layout root itself, so the binding owns that root.
                val view: View = layoutInflater.inflate(R.layout.ao_activity_list_pager, null, false)
                // Tracks the id of the view that was looked up last, for the error message.
                var missingId = R.id.ao_list_network_error
                // The lookups run in a fixed chain: error view, pager, tab layout, then toolbar.
                // The first null ends the chain, and missingId still names the view that was not
                // found.
                val networkErrorView =
                    ViewFinder.findChildViewById(R.id.ao_list_network_error, view) as AONetworkErrorView?
                if (networkErrorView != null) {
                    missingId = R.id.ao_list_pager
                    val pager = ViewFinder.findChildViewById(R.id.ao_list_pager, view) as ViewPager2?
                    if (pager != null) {
                        missingId = R.id.ao_list_tab
                        val tabLayout = ViewFinder.findChildViewById(R.id.ao_list_tab, view) as TabLayout?
                        if (tabLayout != null) {
                            missingId = R.id.ao_list_toolbar
                            val toolbar = ViewFinder.findChildViewById(R.id.ao_list_toolbar, view) as AOBaseToolbar?
                            if (toolbar != null) {
                                // The root is cast to ConstraintLayout, so a layout whose root has
                                // any other type throws here.
                                return ListPagerBinding(view as ConstraintLayout, networkErrorView, pager, tabLayout, toolbar)
                            }
                        }
                    }
                }
                // For example, if the tab layout is absent, missingId holds R.id.ao_list_tab and
                // the message ends with that id's full resource name. Null is returned only if
                // fail returns.
                BindingErrors.fail("Missing required view with ID: " + view.getResources().getResourceName(missingId))
                return null
            }
            // Switch 5 falls into the else branch, so every install runs getTabs. The second
            // callback given to the receiver does nothing.
            1 -> {
                // An install reloads the tabs, so the installed app's ads show their new state.
                return AOInstallReceiver({ ListPagerLambda(activity, 5).invoke() }, {})
            }
            2 -> {
                return ListPagerAdapter(activity)
            }

            3 -> {
                activity.finish()
                return Unit
            }

            4 -> {
                val baseViewModel =
                    activity.viewModel

                val string = activity.getString(R.string.ao_support_title)
                baseViewModel.onSupportClick(string)

                return Unit
            }

            else -> {
                activity.viewModel.getTabs()
                return Unit
            }
        }

    }
}
