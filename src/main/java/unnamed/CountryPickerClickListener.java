/*
 * Handles clicks in the nationality dialog, choosing the action by a type code fixed at
 * construction. Code 0 closes the dialog. Code 1 closes it and publishes the working country list
 * through the callback. Code 2 invokes the binder. Any other code removes the country tagged on
 * the clicked view and refreshes the adapter and list.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.model.CountryData;

import java.util.ArrayList;

/**
 * Click handler for the buttons and country items of {@link NationalityDialog}.
 */
public final class CountryPickerClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 mean the clicked view must carry a CountryData tag.
     */
    public final byte type;
    public final NationalityDialog dialog;

    public CountryPickerClickListener(NationalityDialog fragment, byte type) {
        this.type = type;
        this.dialog = fragment;
    }

    @Override
    public final void onClick(View view) {
        NationalityDialog dialog = this.dialog;
        switch (this.type) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                // The committed selection is replaced by the working list, and the callback
                // receives that same selectedCountries object.
                ArrayList selectedCountries = dialog.selectedCountries;
                selectedCountries.clear();
                selectedCountries.addAll(dialog.countries);
                ExploreFilterCallback callback = dialog.callback;
                if (callback != null) callback.invoke(selectedCountries);
                break;
            case 2:
                ExploreFilterBinder binder = dialog.binder;
                if (binder == null) break;
                binder.invoke();
                break;
            default:
                Object tag = view.getTag();
                if (tag == null) throw new NullPointerException("null cannot be cast to non-null type com.quaranex.meeff.model.CountryData");
                CountryData country = (CountryData)tag;

                ArrayList countries = dialog.countries;
                // ArrayList.remove drops only the first equal element; if none matches, the list
                // is unchanged but the refresh still runs.
                countries.remove(country);
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = dialog.adapter;
                if (adapter != null) adapter.notifyDataSetChanged();
                dialog.updateList(countries);
        }
    }

}
