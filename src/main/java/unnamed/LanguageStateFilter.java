/*
 * Filters the profile language sheet. performFiltering stores the raw text as the adapter's query,
 * then keeps the allItems entries whose lower-cased name contains the lower-cased, trimmed text.
 * publishResults copies the matches into filteredItems, shows or hides the empty view and redraws
 * the list with notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.widget.Filter;

import com.quaranex.meeff.model.LanguageData;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * ItemFilter's kind 4, the profile editor's language search (LanguageState): the languages whose
 * name holds the trimmed query (ignoring case); an empty query keeps them all. The sheet's empty
 * view shows when nothing matches, and the rows redraw.
 */
public final class LanguageStateFilter extends Filter {
    public final LanguageStateAdapter adapter;
    public final LanguageState languageState;

    public LanguageStateFilter(LanguageStateAdapter adapter, LanguageState languageState) {
        this.adapter = adapter;
        this.languageState = languageState;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        ArrayList allItems = adapter.allItems;
        String text = charSequence.toString();
        adapter.query = text;
        ArrayList matches;
        if (text.length() != 0) {
            matches = new ArrayList();
            // Example: "Ja " trims to "ja" and keeps Japanese, while "  " trims to empty and keeps
            // every language.
            String trimmedQuery = StringsKt.trim((CharSequence) text.toLowerCase(Locale.getDefault())).toString();
            for (Object item : allItems) {
                LanguageData languageData = (LanguageData) item;
                if (StringsKt.contains(languageData.name.toLowerCase(Locale.getDefault()), trimmedQuery, false)) {
                    matches.add(item);
                }
            }
        } else {
            // This is adapter.allItems itself; publishResults can clear filteredItems and copy
            // from it because the adapter keeps the two as separate lists.
            matches = allItems;
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        return results;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        ArrayList items = adapter.filteredItems;
        items.clear();
        items.addAll((ArrayList) filterResults.values);
        languageState.getBinding().emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
