/*
 * One listener class serves three dialog buttons, chosen by the mode byte fixed at construction.
 * Mode 0 removes the country held in the clicked view's tag from the selection, refreshes the
 * adapter and pushes the updated list back into the dialog. Mode 1 only dismisses. Any other mode
 * dismisses and hands the selection to the dialog's callback.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.model.CountryData;

import java.util.ArrayList;

public final class CountryDialogClickListener implements View.OnClickListener {

    public final byte mode;
    public final ExcludedNationalityDialog dialog;

    public CountryDialogClickListener(ExcludedNationalityDialog dialog, byte mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The clicked view's tag must hold a CountryData, or the cast throws
                // ClassCastException.
                Object tag = view.getTag();
                CountryData item = (CountryData) tag;
                ArrayList selectedCountries = this.dialog.selectedCountries;
                selectedCountries.remove(item);
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.dialog.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                this.dialog.updateCountries(selectedCountries);
                break;
            case 1:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                // results is cleared and refilled rather than replaced, so the callback always
                // gets the same list object, filled with the selection as it stands at this click.
                ArrayList results = this.dialog.results;
                results.clear();
                results.addAll(this.dialog.selectedCountries);
                ExploreFilterCallback callback = this.dialog.callback;
                if (callback != null) {
                    callback.invoke(results);
                }
                break;
        }
    }
}
