/*
 * performFiltering runs on a worker thread under Filter's contract and only reads allItems.
 * publishResults then runs on the main thread, replaces items in place and notifies the adapter.
 */
package unnamed

import android.widget.Filter

/**
 * Filters a sign-up choice list (languages for variant 0, countries for variant 1) by the search
 * text: the rows shown are the entries of the full list that contain it, ignoring case; an empty
 * text shows the full list.
 */
class LanguageFilter(val adapter: CheckableListAdapter, val variant: Byte) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // Trimming means ' ko ' matches the same entries as 'ko', and an all-blank text counts as
        // empty.
        val text = constraint?.toString()?.trim().orEmpty()
        val matches = if (text.isEmpty()) {
            ArrayList(adapter.allItems)
        } else {
            adapter.allItems.filterTo(ArrayList()) { it.contains(text, ignoreCase = true) }
        }
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        // search keeps the untrimmed text, unlike the matching above.
        adapter.search = constraint?.toString()
        adapter.items.clear()
        adapter.items.addAll(results.values as ArrayList<String>)
        adapter.notifyDataSetChanged()
    }
}
