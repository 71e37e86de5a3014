/*
 * Drives the list of the profile language sheet. filteredItems feeds the rows, LanguageStateFilter
 * refills it from allItems and sets query, and every bind reads host.selectedLanguages to set each
 * check box and level picker. A check change edits that shared list and redraws everything. The
 * tag set on each check box and level text is how the listeners find their language.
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

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.LanguageData;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * LanguageAdapter's mode 1, the profile editor's language sheet (LanguageState): row 0 is the
 * featured languages' block (LanguageViewHolder2), the others one row per language (filteredItems,
 * offset by the header). Up to five languages are chosen, each with a level; the choice lives in the
 * sheet's selectedLanguages.
 */
public final class LanguageStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener {
    public final LanguageState host;
    /**
     * Null until the first filter pass sets it on Filter's worker thread; highlightMatch and the
     * header read it on each bind.
     */
    public String query;
    /**
     * Never changed after construction; every filter pass matches against this list.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * Cleared and refilled by LanguageStateFilter.publishResults; the row at position p shows
     * index p - 1.
     */
    public final ArrayList filteredItems = new ArrayList();
    public final ProfileEditActivity activity;

    /** Both item lists start as separate copies of the languages, so filtering never changes the source list; the second list is not read. */
    public LanguageStateAdapter(LanguageState languageState, ProfileEditActivity profileEditActivity, ArrayList arrayList, ArrayList arrayList2) {
        this.host = languageState;
        this.activity = profileEditActivity;
        this.allItems.addAll(arrayList);
        this.filteredItems.addAll(arrayList);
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
                    // Example: the query "  ENG" trims to "eng", which starts at 0 in "english",
                    // so characters 0 to 3 of "English" are colored; an empty query matches at 0
                    // with a zero-length span, so nothing is colored.
                    final int start = StringsKt.indexOf(lowerName, trimmed, 0, false);
                    text.setSpan(new ForegroundColorSpan(host.context.getResources().getColor(R.color.accent_color)), start, start + trimmed.length(), 33);
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        checkBox.setText(text);
    }

    @Override
    public final Filter getFilter() {
        return new LanguageStateFilter(this, host);
    }

    @Override
    public final int getItemCount() {
        // The extra slot is the featured-language header at position 0.
        return this.filteredItems.size() + 1;
    }

    @Override
    public final int getItemViewType(final int position) {
        return position == 0 ? LanguageViewType.VIEW_TYPE_FEAUTRE_LANGUAGE.getId() : LanguageViewType.VIEW_TYPE_LANGUAGE.getId();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LanguageViewHolder2) {
            final LanguageViewHolder2 languageViewHolder2 = (LanguageViewHolder2) holder;
            final LanguageInterestFeaturedBinding binding = languageViewHolder2.binding;
            final String query = languageViewHolder2.listener.query;
            // The header stays as row 0 but hides its featured rows while a non-empty query is
            // set.
            binding.featuredLayout.setVisibility(query != null && query.length() > 0 ? View.GONE : View.VISIBLE);
            languageViewHolder2.bindLanguage("en", binding.englishItem);
            languageViewHolder2.bindLanguage("es", binding.spanishItem);
            languageViewHolder2.bindLanguage("ko", binding.koreanItem);
            languageViewHolder2.bindLanguage("ja", binding.japaneseItem);
            languageViewHolder2.bindLanguage("zh", binding.chineseItem);
        } else if (holder instanceof LanguageStateRowViewHolder) {
            final LanguageStateRowViewHolder itemHolder = (LanguageStateRowViewHolder) holder;
            // Minus one skips the header at position 0.
            final LanguageData languageData = (LanguageData) this.filteredItems.get(position - 1);
            final LanguageInterestRowBinding binding = itemHolder.binding;
            final CheckBox checkBox = binding.checkBox;
            final View levelLayout = binding.levelLayout;
            // Cleared first so that setChecked below, on a recycled check box, does not fire
            // onCheckedChanged and change selectedLanguages during binding.
            checkBox.setOnCheckedChangeListener(null);
            final boolean selected = host.selectedLanguages.indexOf(languageData) != -1;
            // onCheckedChanged reads this tag to know which language was toggled, since recycled
            // check boxes move between languages.
            checkBox.setTag(languageData);
            checkBox.setChecked(selected);
            levelLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
            // Level listeners are bound only when the picker is visible.
            if (levelLayout.getVisibility() == View.VISIBLE) {
                final TextView[] levels = {binding.level1Text, binding.level2Text, binding.level3Text, binding.level4Text, binding.level5Text};
                for (int i = 0; i < 5; ++i) {
                    final View view = levels[i];
                    view.setTag(languageData);
                    // Example: level 3 activates only the third text.
                    view.setActivated(languageData.level == i + 1);
                    view.setOnClickListener(new LanguageStateLevelClickListener(i, this));
                }
            }
            highlightMatch(checkBox, languageData);
            // Reattached last, so only the user's own taps reach onCheckedChanged.
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Checking adds the tagged language unless five are already selected; then a toast is shown and
     * the rebind clears the check. Unchecking resets the level to 1 and removes the language.
     */
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final LanguageData languageData = (LanguageData) compoundButton.getTag();
        final ArrayList selectedLanguages = host.selectedLanguages;
        if (b) {
            if (selectedLanguages.size() >= 5) {
                Toast.makeText(this.activity, R.string.ids_renewal_00602, Toast.LENGTH_SHORT).show();
            } else {
                selectedLanguages.add(languageData);
            }
        } else {
            // The level is reset before removal, so a language checked again later starts at level
            // 1.
            languageData.level = 1;
            selectedLanguages.remove(languageData);
        }
        // Redraws every row so the toggled row shows or hides its level picker.
        this.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Any type other than the header's id builds a language row.
        if (viewType == LanguageViewType.VIEW_TYPE_FEAUTRE_LANGUAGE.getId()) {
            return new LanguageViewHolder2(this, LanguageInterestFeaturedBinding.inflate(host.getLayoutInflater(), viewGroup));
        }
        // attachToRoot is false because RecyclerView adds the row itself.
        final LanguageInterestRowBinding row = LanguageInterestRowBinding.bind(host.getLayoutInflater().inflate(R.layout.item_my_language_interest, viewGroup, false));
        return new LanguageStateRowViewHolder(this, row);
    }
}
