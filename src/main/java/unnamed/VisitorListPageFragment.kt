/*
 * Shows one tab of visitors in a RecyclerView built in code. The view model is owned by the parent
 * fragment, so the dashboard and both pages share one instance and its rows. Each time the view is
 * created, the page observes its tab's published rows and regroups them by day into the adapter.
 * It also redraws on every mode change and asks for a fresh first page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.Visitor

/**
 * One page of the visitor dashboard: its tab's visitors from the dashboard's view model, grouped by
 * day (VisitorRowsByDay) into the list of VisitorAdapter, whose last row reads the next page.
 */
class VisitorListPageFragment : Fragment() {
    /**
     * Scoping to the parent fragment requires the page to be hosted inside a fragment; otherwise
     * requireParentFragment throws IllegalStateException.
     */
    private val viewModel: VisitorDashboardViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Read from the arguments on every access; a page created without arguments throws here, so
     * pages are made through newInstance.
     */
    val tab: Int get() = requireArguments().getInt(ARG_TAB)

    @JvmField
    var adapter: VisitorAdapter? = null

    /** The visitor whose detail the page opened last. */
    @JvmField
    var selectedVisitor: Visitor? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = VisitorAdapter(requireActivity() as BaseActivity, this, viewModel)
        // Kept in a field because VisitorRowsByDay reads it and drops any update while it is null.
        adapter = list
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = list
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.rowsData[tab].observe(viewLifecycleOwner) { rows -> VisitorRowsByDay(this).invoke(ArrayList(rows)) }
        // The list/thumbnail mode button redraws the rows.
        viewModel.viewMode.observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
        // reset is true, so the tab's rows are cleared first; the call is skipped while a request
        // for this tab is pending.
        viewModel.loadMore(tab, true)
    }

    override fun onDestroyView() {
        // Cleared so that results arriving after the view is gone are discarded by
        // VisitorRowsByDay.
        adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TAB = "tab"

        /**
         * Tab 0 pages the hidden visitors, and tab 1 pages the visible ones.
         */
        fun newInstance(tab: Int) = VisitorListPageFragment().apply { arguments = Bundle().apply { putInt(ARG_TAB, tab) } }
    }
}
