package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.model.Visitor

/**
 * One page of the visitor dashboard: the rows of its tab from the dashboard's view model, the next
 * page read when the list is scrolled to its end.
 */
class VisitorListPageFragment : Fragment() {
    private val viewModel: VisitorDashboardViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val tab: Int get() = requireArguments().getInt(ARG_TAB)
    private val rows = ArrayList<Visitor>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = RowAdapter()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!recyclerView.canScrollVertically(1)) viewModel.loadMore(tab, false)
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.rowsData[tab].observe(viewLifecycleOwner) { list ->
            rows.clear()
            rows.addAll(list)
            (view as RecyclerView).adapter?.notifyDataSetChanged()
        }
        viewModel.loadMore(tab, true)
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = try {
                rows[position].getUser().getName()
            } catch (e: Exception) {
                null
            }
        }
    }

    companion object {
        private const val ARG_TAB = "tab"

        fun newInstance(tab: Int) = VisitorListPageFragment().apply { arguments = Bundle().apply { putInt(ARG_TAB, tab) } }
    }
}
