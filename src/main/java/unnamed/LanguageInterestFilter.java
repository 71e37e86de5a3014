/*
 * Matches language names against the search text for the sign-up sheet. performFiltering records
 * the raw text on the adapter, then lower-cases and trims it and keeps the allItems entries whose
 * lower-cased name contains it. publishResults replaces the adapter's filteredItems with the
 * matches, toggles the dialog's empty view and calls the adapter's updateApplyButton.
 */
package unnamed;

import android.view.View;
import android.widget.Filter;

import com.quaranex.meeff.model.LanguageData;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * ItemFilter's kind 3, the language-interest sheet's search: the languages whose name holds the
 * trimmed query (ignoring case); an empty query keeps them all. The sheet's empty view shows when
 * nothing matches, and the rows redraw with the count.
 */
public final class LanguageInterestFilter extends Filter {
    public final LanguageInterestAdapter adapter;
    public final LanguageInterestDialog dialog;

    public LanguageInterestFilter(LanguageInterestAdapter adapter, LanguageInterestDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        ArrayList allItems = adapter.allItems;
        String text = charSequence.toString();
        adapter.query = text;
        ArrayList matches;
        if (text.length() != 0) {
            matches = new ArrayList();
            // A text of only spaces passes the length check but trims to empty, and every name
            // contains the empty string, so " " keeps every language.
            String trimmedQuery = StringsKt.trim((CharSequence) text.toLowerCase(Locale.getDefault())).toString();
            for (Object item : allItems) {
                LanguageData languageData = (LanguageData) item;
                if (StringsKt.contains(languageData.name.toLowerCase(Locale.getDefault()), trimmedQuery, false)) {
                    matches.add(item);
                }
            }
        } else {
            // The adapter's own allItems list is returned here, not a copy; publishResults then
            // clears filteredItems before copying from it.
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
        dialog.getBinding().emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.updateApplyButton();
    }
}
