/*
 * performFiltering runs off the main thread and only reads adapter.originalItems. publishResults
 * then replaces adapter.items with the matches and redraws. The host must be one of the two
 * nationality dialogs.
 */
package unnamed

import android.view.View
import android.widget.Filter
import com.quaranex.meeff.model.CountryData

/**
 * The search of the filter's nationality dialogs (ItemFilter's country kinds): keeps the countries
 * whose name contains the query, case-insensitively; the empty text shows when none is left.
 */
class CountryFilter(val adapter: FilterAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null or blank query becomes empty, which keeps every country; "  Ko " becomes "ko" and
        // matches any name containing it.
        val query = constraint?.toString()?.trim()?.lowercase() ?: ""
        val all = adapter.originalItems.filterIsInstance<CountryData>()
        // Copied into a new ArrayList so that publishResults can cast values back to ArrayList.
        val list = ArrayList(if (query.isEmpty()) all else all.filter { it.name.lowercase().contains(query) })
        return FilterResults().apply {
            values = list
            count = list.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.items.clear()
        adapter.items.addAll(results.values as ArrayList<*>)
        // Any host that is not a NationalityDialog is cast to ExcludedNationalityDialog.
        val empty = when (val host = adapter.host) {
            is NationalityDialog -> host.getBinding().emptyTextview
            else -> (host as ExcludedNationalityDialog).getBinding().emptyTextview
        }
        // Checked after the list is refilled, so it reflects the current matches.
        empty.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }
}
