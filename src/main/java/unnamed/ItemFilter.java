/*
 * Android Filter that narrows a country or language list to the entries whose name contains the
 * typed text, then updates the owning adapter and its dialog. Modes 0 and 1 search CountryData
 * names in a CountryAdapter. Mode 2 uses a LanguageFilterAdapter, and mode 3 or any other value
 * uses a LanguageAdapter. Under the Filter contract, performFiltering runs on a worker thread,
 * builds the matching list and stores the query on the adapter. publishResults then runs on the UI
 * thread: it copies that list into the adapter's shown list, shows or hides the dialog's emptyView
 * and refreshes the view. Both methods switch on the same mode, so owner and binder must match it
 * or the casts throw ClassCastException.
 */
package unnamed;

import android.widget.Filter;

import com.quaranex.meeff.model.CountryData;
import com.quaranex.meeff.model.LanguageData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class ItemFilter extends Filter {
    /**
     * Selects the pairing used by both methods: 0 pairs CountryAdapter with
     * ExcludedNationalityDialog, 1 pairs CountryAdapter with NationalityDialog, 2 pairs
     * LanguageFilterAdapter with LanguageFilterDialog, 3 pairs LanguageAdapter with
     * LanguageInterestDialog, and anything else pairs LanguageAdapter with LanguageState.
     */
    public final byte mode;
    /**
     * Adapter whose allItems are searched and whose query field and shown list are rewritten; it
     * is cast according to mode.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    /**
     * Host whose binding's emptyView is toggled after each publish; it is cast according to mode.
     */
    public final ExpandedBottomSheetDialog binder;

    public ItemFilter(androidx.recyclerview.widget.RecyclerView.Adapter owner, ExpandedBottomSheetDialog binder, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        byte mode = this.mode;
        // Cases 0 and 1 fall back to this empty query when charSequence is null, so a cleared
        // search shows every country.
        String query = "";
        String rawQuery = null;
        androidx.recyclerview.widget.RecyclerView.Adapter owner = this.owner;
        switch(mode) {
            case 0: {
            	CountryAdapter adapter = (CountryAdapter)owner;
            	if(charSequence != null) {
            		rawQuery = charSequence.toString();
				}
				if(rawQuery != null) {
					query = rawQuery;
				}
				// The raw, untrimmed query is stored on the adapter before matching, which happens
				// on the filtering thread.
				adapter.query = query;
				Locale rootLocale = Locale.ROOT;
				// The query goes through ReportHelper with Locale.ROOT, while item names below are
				// lowercased with Locale.ROOT directly.
				String lowerQuery = ReportHelper.toLowerCaseWithLocale(rootLocale, query, rootLocale);
				int queryLength = query.length();
				ArrayList matches;
				// An empty query returns the adapter's allItems list itself, not a copy. Any other
				// query builds a new list in allItems order. For example, if lowerQuery is "ja", a
				// name "Japan" becomes "japan" and is kept.
				if(queryLength != 0) {
					matches = new ArrayList();
					Iterator iterator = adapter.allItems.iterator();
					while(iterator.hasNext()) {
						Object item = iterator.next();
						String name = ((CountryData)item).name;
						name.getClass();
						Locale locale = Locale.ROOT;
						locale.getClass();
						String lowerName = name.toLowerCase(locale);
						lowerName.getClass();
						// The ignoreCase argument is false, so matching ignores case only through
						// the lowercasing applied to each side.
						if(StringsKt.contains(lowerName, lowerQuery, false)) {
							matches.add(item);
						}
					}
				}
				else {
					matches = adapter.allItems;
				}
				Filter.FilterResults results = new Filter.FilterResults();
				results.values = matches;
				return results;
			}
            // Filtering is identical to case 0; the two modes differ only in publishResults, where
            // the result is shown in a different dialog.
            case 1: {
            	CountryAdapter adapter = (CountryAdapter)owner;
            	if(charSequence != null) {
            		rawQuery = charSequence.toString();
            	}
            	if(rawQuery != null) {
            		query = rawQuery;
            	}
            	adapter.query = query;
            	Locale rootLocale = Locale.ROOT;
            	String lowerQuery = ReportHelper.toLowerCaseWithLocale(rootLocale, query, rootLocale);
            	int queryLength = query.length();
            	ArrayList matches;
				if(queryLength != 0) {
					matches = new ArrayList();
					Iterator iterator = adapter.allItems.iterator();
					while(iterator.hasNext()) {
						Object item = iterator.next();
						String name = ((CountryData)item).name;
						name.getClass();
						Locale locale = Locale.ROOT;
						locale.getClass();
						String lowerName = name.toLowerCase(locale);
						lowerName.getClass();
						if(StringsKt.contains(lowerName, lowerQuery, false)) {
							matches.add(item);
						}
					}
				}
				else {
					matches = adapter.allItems;
				}
				Filter.FilterResults results = new Filter.FilterResults();
				results.values = matches;
				return results;
			}
            case 2: {
            	// Modes 2 and above require a non-null charSequence; getClass() throws
            	// NullPointerException otherwise, unlike cases 0 and 1.
            	charSequence.getClass();
            		LanguageFilterAdapter adapter = (LanguageFilterAdapter)owner;
            		ArrayList allItems = adapter.allItems;
            		String text = charSequence.toString();
            		adapter.query = text;
            		text.getClass();
            		ArrayList matches;
            		// The emptiness check uses the raw text, but matching uses the trimmed,
            		// lowercased query. So a text of two spaces counts as non-empty, trims to "",
            		// and copies every item into a new list, because every name contains "".
            		if(text.length() != 0) {
            			matches = new ArrayList();
            		// The query is read back from the adapter field that was just set to text.
            		String currentQuery = adapter.query;
            		currentQuery.getClass();
            		// Both the query and the names are lowercased with the device default locale
            		// here, not Locale.ROOT as in the country cases.
            		Locale locale = Locale.getDefault();
            		locale.getClass();
            		String lowerQuery = currentQuery.toLowerCase(locale);
            		lowerQuery.getClass();
            		String trimmedQuery = StringsKt.trim((CharSequence) lowerQuery).toString();
            		Iterator iterator = allItems.iterator();
            		iterator.getClass();
            		while(iterator.hasNext()) {
            			Object item = iterator.next();
            			item.getClass();
            			LanguageData languageData = (LanguageData)item;
            			String name = languageData.name;
            			name.getClass();
            			Locale itemLocale = Locale.getDefault();
            			itemLocale.getClass();
            			String lowerName = name.toLowerCase(itemLocale);
            			lowerName.getClass();
            			if(StringsKt.contains(lowerName, trimmedQuery, false)) {
            				matches.add(item);
            			}
            		}
            	}
            	else {
            		matches = allItems;
            	}
            	Filter.FilterResults results = new Filter.FilterResults();
            	results.values = matches;
            	return results;
            }
            // The same matching as case 2, run against a LanguageAdapter's allItems.
            case 3: {
            	charSequence.getClass();
            		LanguageAdapter adapter = (LanguageAdapter)owner;
            		ArrayList allItems = adapter.allItems;
            		String text = charSequence.toString();
            		adapter.query = text;
            		text.getClass();
            		ArrayList matches;
            		if(text.length() != 0) {
            			matches = new ArrayList();
            		String currentQuery = adapter.query;
            		currentQuery.getClass();
            		Locale locale = Locale.getDefault();
            		locale.getClass();
            		String lowerQuery = currentQuery.toLowerCase(locale);
            		lowerQuery.getClass();
            		String trimmedQuery = StringsKt.trim((CharSequence) lowerQuery).toString();
            		Iterator iterator = allItems.iterator();
            		iterator.getClass();
            		while(iterator.hasNext()) {
            			Object item = iterator.next();
            			item.getClass();
            			LanguageData languageData = (LanguageData)item;
            			String name = languageData.name;
            			name.getClass();
            			Locale itemLocale = Locale.getDefault();
            			itemLocale.getClass();
            			String lowerName = name.toLowerCase(itemLocale);
            			lowerName.getClass();
            			if(StringsKt.contains(lowerName, trimmedQuery, false)) {
            				matches.add(item);
            			}
            		}
            	}
            	else {
            		matches = allItems;
            	}
            	Filter.FilterResults results = new Filter.FilterResults();
            	results.values = matches;
            	return results;
            }
            // Every mode above 3 uses this case, with logic identical to case 3.
            default: {
            	charSequence.getClass();
            		LanguageAdapter adapter = (LanguageAdapter)owner;
            		ArrayList allItems = adapter.allItems;
            		String text = charSequence.toString();
            		adapter.query = text;
            		text.getClass();
            		ArrayList matches;
            		if(text.length() != 0) {
            			matches = new ArrayList();
            		String currentQuery = adapter.query;
            		currentQuery.getClass();
            		Locale locale = Locale.getDefault();
            		locale.getClass();
            		String lowerQuery = currentQuery.toLowerCase(locale);
            		lowerQuery.getClass();
            		String trimmedQuery = StringsKt.trim((CharSequence) lowerQuery).toString();
            		Iterator iterator = allItems.iterator();
            		iterator.getClass();
            		while(iterator.hasNext()) {
            			Object item = iterator.next();
            			item.getClass();
            			LanguageData languageData = (LanguageData)item;
            			String name = languageData.name;
            			name.getClass();
            			Locale itemLocale = Locale.getDefault();
            			itemLocale.getClass();
            			String lowerName = name.toLowerCase(itemLocale);
            			lowerName.getClass();
            			if(StringsKt.contains(lowerName, trimmedQuery, false)) {
            				matches.add(item);
            			}
            		}
            	}
            	else {
            		matches = allItems;
            	}
            	Filter.FilterResults results = new Filter.FilterResults();
            	results.values = matches;
            	return results;
            }
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        byte mode = this.mode;
        // 8 is View.GONE; the 0 chosen below is View.VISIBLE.
        int gone = 8;
        ExpandedBottomSheetDialog binder = this.binder;
        androidx.recyclerview.widget.RecyclerView.Adapter owner = this.owner;
        switch(mode) {
            case 0: {
            	// filterResults and its values must be non-null, since getClass() throws
            	// NullPointerException otherwise.
            	filterResults.getClass();
            		CountryAdapter adapter = (CountryAdapter)owner;
            		ArrayList items = adapter.filteredItems;
            		// The shown list is cleared and refilled rather than replaced, so the adapter
            		// keeps the same list instance.
            		items.clear();
            		Object values = filterResults.values;
            		values.getClass();
            		items.addAll(((ArrayList)values));
            		ExcludedNationalityDialog excludedNationalityDialog = (ExcludedNationalityDialog)binder;
            		int defaultValue = ExcludedNationalityDialog.DEFAULT_VALUE;
            		// The empty view is visible exactly when no country matched.
            		excludedNationalityDialog.getBinding().emptyView.setVisibility(items.isEmpty() ? 0 : gone);
            		adapter.notifyDataSetChanged();
            	return;
            }
            case 1: {
            	filterResults.getClass();
            		CountryAdapter adapter = (CountryAdapter)owner;
            		ArrayList items = adapter.filteredItems;
            		items.clear();
            		Object values = filterResults.values;
            		values.getClass();
            		items.addAll(((ArrayList)values));
            		NationalityDialog nationalityDialog = (NationalityDialog)binder;
            		int defaultValue = NationalityDialog.DEFAULT_VALUE;
            		nationalityDialog.getBinding().emptyView.setVisibility(items.isEmpty() ? 0 : gone);
            		adapter.notifyDataSetChanged();
            	return;
            }
            case 2: {
            	charSequence.getClass();
            		filterResults.getClass();
            		LanguageFilterAdapter adapter = (LanguageFilterAdapter)owner;
            		ArrayList items = adapter.displayItems;
            		items.clear();
            		// A fixed LanguageData entry is inserted ahead of the matches on every
            		// publish, so displayItems always holds at least one entry.
            		items.add(new LanguageData("feature", "ff", 0));
            		Object values = filterResults.values;
            		values.getClass();
            		items.addAll(((ArrayList)values));
            		LanguageFilterDialog languageFilterDialog = (LanguageFilterDialog)binder;
            		int defaultValue = LanguageFilterDialog.DEFAULT_VALUE;
            		// Only the leading header entry is left when nothing matched
            		languageFilterDialog.getBinding().emptyView.setVisibility(items.size() == 1 ? 0 : gone);
            		adapter.notifyDataSetChanged();
            	return;
            }
            case 3: {
            	charSequence.getClass();
            		filterResults.getClass();
            		LanguageAdapter adapter = (LanguageAdapter)owner;
            		ArrayList items = adapter.filteredItems;
            		items.clear();
            		Object values = filterResults.values;
            		values.getClass();
            		items.addAll(((ArrayList)values));
            		LanguageInterestDialog languageInterestDialog = (LanguageInterestDialog)binder;
            		int defaultValue = LanguageInterestDialog.DEFAULT_VALUE;
            		// The empty view appears when filteredItems has no entries.
            		languageInterestDialog.getBinding().emptyView.setVisibility(items.size() == 0 ? 0 : gone);
            		// This mode finishes with updateApplyButton, where the other modes call
            		// notifyDataSetChanged.
            		adapter.updateApplyButton();
            	return;
            }
            default: {
            	charSequence.getClass();
            		filterResults.getClass();
            		LanguageAdapter adapter = (LanguageAdapter)owner;
            		ArrayList items = adapter.filteredItems;
            		items.clear();
            		Object values = filterResults.values;
            		values.getClass();
            		items.addAll(((ArrayList)values));
            		LanguageState languageState = (LanguageState)binder;
            		int defaultValue = LanguageState.DEFAULT_VALUE;
            		// Same refill and empty-view rule as mode 3, but shown through LanguageState
            		// and refreshed with notifyDataSetChanged.
            		languageState.getBinding().emptyView.setVisibility(items.size() == 0 ? 0 : gone);
            		adapter.notifyDataSetChanged();
            	return;
            }
        }
    }
}
