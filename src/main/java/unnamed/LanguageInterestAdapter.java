/*
 * Shows a header slot at position 0 followed by the filtered languages, and toggles each language
 * in and out of the host sheet's shared selection list. Binding rebuilds every row from that list
 * and from each LanguageData's level, so the adapter keeps no choice state of its own. A check
 * change edits the list and then rebinds all rows through updateApplyButton. The query field
 * drives both the header's visibility and the name highlighting.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.LanguageData;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Result;
import kotlin.text.StringsKt;

/**
 * LanguageAdapter's mode 0, the sign-up's language-interest sheet (LanguageInterestDialog): row 0
 * is the featured languages' block, the others one row per language (filteredItems, offset by the
 * header). Up to five languages are chosen, each with a level; the choice lives in the sheet's
 * selectedLanguages.
 */
public final class LanguageInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener {
    /**
     * The sheet whose binding, context and selectedLanguages this adapter reads and writes.
     */
    public final LanguageInterestDialog host;
    /**
     * Null by default; while it is null or empty the featured header stays visible.
     */
    public String query;
    /**
     * Raw lists of LanguageData, cast on read; the rows show filteredItems.
     */
    public final ArrayList allItems = new ArrayList();
    public final ArrayList filteredItems = new ArrayList();
    public final FragmentActivity activity;

    /** Both item lists start as separate copies of the languages, so filtering never changes the source list; the second list is not read. */
    public LanguageInterestAdapter(LanguageInterestDialog languageInterestDialog, FragmentActivity fragmentActivity, ArrayList arrayList, ArrayList arrayList2) {
        this.host = languageInterestDialog;
        this.activity = fragmentActivity;
        this.allItems.addAll(arrayList);
        this.filteredItems.addAll(arrayList);
    }

    /**
     * Shows the selection count against the fixed cap of five, e.g. "(3/5)", then rebinds all
     * rows. Any failure is wrapped and dropped, so the UI just stays stale.
     */
    public final void updateApplyButton() {
        try {
            // The count is read from selectedLanguages on every call, so it stays right after
            // adds, removes and rejected checks.
            host.getBinding().applyButton.setText(host.context.getString(R.string.btn_apply) + "(" + host.selectedLanguages.size() + "/5)");
            this.notifyDataSetChanged();
        } catch (final Throwable e) {
            new Result.Failure(e);
        }
    }

    /**
     * Colors the first case-insensitive match of the trimmed query in the language name. A null
     * query or no match leaves the name plain.
     */
    public final void highlightMatch(final CheckBox checkBox, final LanguageData languageData) {
        final SpannableString text = new SpannableString(languageData.name);
        try {
            if (query != null) {
                final String trimmed = StringsKt.trim((CharSequence) query.toLowerCase(Locale.getDefault())).toString();
                final String lowerName = languageData.name.toLowerCase(Locale.getDefault());
                if (StringsKt.contains(lowerName, trimmed, false)) {
                    // For a query of ' Ko ' and the name Korean, trimmed is ko, start is 0 and the
                    // span covers 0 to 2, coloring Ko.
                    final int start = StringsKt.indexOf(lowerName, trimmed, 0, false);
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. A bad index is caught below, and the
                    // name is still set without color.
                    text.setSpan(new ForegroundColorSpan(host.context.getResources().getColor(R.color.accent_color)), start, start + trimmed.length(), 33);
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        // The label is set even when the try fails, so a row always shows its name.
        checkBox.setText(text);
    }

    @Override
    public final Filter getFilter() {
        // A new filter on every call, bound to this adapter and the sheet.
        return new LanguageInterestFilter(this, host);
    }

    @Override
    public final int getItemCount() {
        // The extra slot is the featured-language header at position 0.
        return this.filteredItems.size() + 1;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Every position but 0 is a language row, matching the one extra slot in getItemCount.
        return position == 0 ? LanguageViewType.VIEW_TYPE_FEAUTRE_LANGUAGE.getId() : LanguageViewType.VIEW_TYPE_LANGUAGE.getId();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by holder class, which onCreateViewHolder picks from the view type.
        if (holder instanceof LanguageViewHolder) {
            final LanguageViewHolder featuredHolder = (LanguageViewHolder) holder;
            final LanguageInterestFeaturedBinding binding = featuredHolder.binding;
            // The featured shortcuts are hidden while a non-empty search query is
            // active.
            final String query = featuredHolder.adapter.query;
            binding.featuredLayout.setVisibility(query != null && query.length() > 0 ? View.GONE : View.VISIBLE);
            // The five fixed codes are rebound into their shortcut views on every bind.
            featuredHolder.bind("en", binding.englishItem);
            featuredHolder.bind("es", binding.spanishItem);
            featuredHolder.bind("ko", binding.koreanItem);
            featuredHolder.bind("ja", binding.japaneseItem);
            featuredHolder.bind("zh", binding.chineseItem);
        } else if (holder instanceof LanguageInterestRowViewHolder) {
            final LanguageInterestRowViewHolder itemHolder = (LanguageInterestRowViewHolder) holder;
            // The offset of 1 skips the header, so position maps to filteredItems[position - 1].
            final LanguageData languageData = (LanguageData) this.filteredItems.get(position - 1);
            final LanguageInterestRowBinding binding = itemHolder.binding;
            final CheckBox checkBox = binding.checkBox;
            // Detached before setChecked so that binding a recycled row does not run
            // onCheckedChanged and alter the selection.
            checkBox.setOnCheckedChangeListener(null);
            // Index j stands for level j + 1; level4Text, at index 3, is level 4.
            final TextView[] levels = {binding.level1Text, binding.level2Text, binding.level3Text, binding.level4Text, binding.level5Text};
            for (int j = 0; j < 5; ++j) {
                final View view = levels[j];
                // Each button carries the language as its tag and gets a listener built from its
                // index and this adapter.
                view.setTag(languageData);
                // Only the button matching the stored level (1 to 5) is shown active.
                view.setActivated(languageData.level == j + 1);
                view.setOnClickListener(new InterestLevelClickListener(j, this));
            }
            // Selection is found with equals in the sheet's list, so a LanguageData equal to a
            // selected one shows checked.
            final boolean selected = host.selectedLanguages.indexOf(languageData) != -1;
            checkBox.setTag(languageData);
            checkBox.setChecked(selected);
            binding.levelLayout.setVisibility(!selected ? View.GONE : View.VISIBLE);
            // Runs on every bind, so the label follows the current query.
            highlightMatch(checkBox, languageData);
            // The listener is reattached only after the row state is set.
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Checking adds the tagged language unless five are already selected; then a toast is shown and
     * the rebind clears the check. Unchecking resets the level to 1 and removes the language.
     */
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // The tag set in onBindViewHolder tells which language this box belongs to.
        final LanguageData languageData = (LanguageData) compoundButton.getTag();
        final ArrayList selectedLanguages = host.selectedLanguages;
        if (b) {
            // Checking with five already selected adds nothing, so this path never grows the list
            // past five.
            if (selectedLanguages.size() >= 5) {
                Toast.makeText(this.activity, R.string.ids_renewal_00602, Toast.LENGTH_SHORT).show();
            } else {
                selectedLanguages.add(languageData);
            }
        } else {
            // The level resets before removal, so a language picked again starts at level 1.
            languageData.level = 1;
            selectedLanguages.remove(languageData);
        }
        // This also rebinds all rows, which clears a rejected check.
        this.updateApplyButton();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The header type gets the featured block; every other type inflates a language row with
        // attachToRoot false, as RecyclerView requires.
        if (viewType == LanguageViewType.VIEW_TYPE_FEAUTRE_LANGUAGE.getId()) {
            return new LanguageViewHolder(this, LanguageInterestFeaturedBinding.inflate(host.getLayoutInflater(), viewGroup));
        }
        final LanguageInterestRowBinding row = LanguageInterestRowBinding.bind(host.getLayoutInflater().inflate(R.layout.item_my_language_interest, viewGroup, false));
        return new LanguageInterestRowViewHolder(this, row);
    }
}
