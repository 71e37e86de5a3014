/*
 * Filters the explore dialog's language list. performFiltering stores the query on the adapter and
 * copies the matching allLanguages2 entries into a new list. publishResults rebuilds filteredItems
 * with one leading header entry followed by the matches, then redraws the list.
 */
package unnamed

import android.view.View
import android.widget.Filter
import com.quaranex.meeff.model.LanguageData
import java.util.Locale

/**
 * The search of the explore filter's language dialog (ItemFilter's language kind): keeps the
 * languages whose name contains the query; the list starts with the featured-languages row, and the
 * empty text shows when nothing else is left.
 */
class LanguageSearchFilter(val adapter: LanguageAdapter2, val dialog: LanguageFilterDialog) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null constraint counts as empty and keeps every language.
        val text = constraint?.toString() ?: ""
        adapter.searchQuery = text
        val query = text.lowercase(Locale.getDefault()).trim()
        val matches = if (query.isEmpty()) ArrayList(adapter.allLanguages2)
            else ArrayList(adapter.allLanguages2.filter { it.name.lowercase(Locale.getDefault()).contains(query) })
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        val items = adapter.filteredItems
        items.clear()
        items.add(LanguageData("feature", "ff", 0))
        @Suppress("UNCHECKED_CAST")
        items.addAll(results.values as ArrayList<LanguageData>)
        // A size of 1 means only the header entry is left, so no language matched.
        dialog.getBinding().emptyTextview.visibility = if (items.size == 1) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }
}
