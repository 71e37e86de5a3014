/*
 * Feeds a RecyclerView of languages: row 0 is a featured header, and each later row is a filtered
 * language with a checkbox and five level views. The mode byte is fixed by the constructor used
 * and picks whether the host is a LanguageInterestDialog or a LanguageState; every callback
 * switches on it. Binding reads the host's selectedLanguages to check boxes and show levels.
 * Toggling a box edits that list, which is capped at five, and then triggers a full rebind. The
 * query field drives both header visibility and match highlighting.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.LanguageData;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Result;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener {
    /**
     * Cast to LanguageInterestDialog when mode is 0 and to LanguageState otherwise, so each cast
     * only holds for the host type of the constructor that set the mode.
     */
    public final ExpandedBottomSheetDialog host;

    /**
     * Current search text. The header hides only when it is non-empty, and any non-null value is
     * searched for inside language names to highlight matches.
     */
    public String query;

    /**
     * Copy of the constructor's list; filteredItems starts with the same elements.
     */
    public final ArrayList allItems;

    /**
     * Languages currently shown; row n maps to filteredItems at n - 1 because row 0 is the header.
     */
    public final ArrayList filteredItems;

    public final FragmentActivity activity;

    /**
     * 0 for the LanguageInterestDialog constructor and 1 for the LanguageState one; every switch
     * sends any nonzero value to its default branch.
     */
    public final byte mode;

    /**
     * Mode 1 constructor: both lists start as copies of arrayList, so before any filtering every
     * language is shown.
     */
    public LanguageAdapter(final LanguageState languageState, final ProfileEditActivity profileEditActivity, final ArrayList arrayList, final ArrayList arrayList2) {
        this.mode = 1;
        this.host = languageState;
        this.activity = profileEditActivity;
        this.filteredItems = new ArrayList();
        this.allItems = new ArrayList();
        this.allItems.addAll(arrayList);
        this.filteredItems.addAll(arrayList);
    }

    /**
     * Mode 0 counterpart of the constructor above, with the same list setup.
     */
    public LanguageAdapter(final LanguageInterestDialog languageInterestDialog, final FragmentActivity fragmentActivity, final ArrayList arrayList, final ArrayList arrayList2) {
        this.mode = 0;
        this.host = languageInterestDialog;
        this.activity = fragmentActivity;
        this.filteredItems = new ArrayList();
        this.allItems = new ArrayList();
        this.allItems.addAll(arrayList);
        this.filteredItems.addAll(arrayList);
    }

    /**
     * Only usable in mode 0, since the host is cast to LanguageInterestDialog. It writes the apply
     * label followed by the selected count over the cap of five, so two selections give a (2/5)
     * suffix. It then rebinds every row so the checkboxes match the list. Any Throwable is caught
     * and not rethrown.
     */
    public final void updateApplyButton() {
        final LanguageInterestDialog host = (LanguageInterestDialog) this.host;
        try {
            final Result.Companion companion = Result.Companion;
            host.getBinding().applyButton.setText(host.context.getString(R.string.btn_apply) + "(" + host.selectedLanguages.size() + "/5)");
            this.notifyDataSetChanged();
            final Unit unit = Unit.INSTANCE;
        }
        catch (final Throwable e) {
            final Result.Companion companion = Result.Companion;
            new Result.Failure(e);
        }
    }

    /**
     * Colors the first case-insensitive occurrence of the trimmed query inside the language name,
     * then sets the result as the checkbox text. For query " Eng" and name English, both lowercase
     * under the default locale to eng and english, indexOf returns 0, and characters 0 to 3 get
     * accent_color. A null query or no match leaves the plain name. An exception is printed, and
     * the plain name is still set.
     */
    public final void highlightMatch(final CheckBox checkBox, final LanguageData languageData) {
        switch (this.mode) {
            case 0: {
                final SpannableString text = new SpannableString(languageData.name);
                try {
                    final String query = this.query;
                    if (query != null) {
                        final LanguageInterestDialog host = (LanguageInterestDialog) this.host;
                        final Locale default1 = Locale.getDefault();
                        final String lowerCase = query.toLowerCase(default1);
                        final String string = StringsKt.trim((CharSequence) lowerCase).toString();
                        final String name = languageData.name;
                        final Locale default2 = Locale.getDefault();
                        final String lowerCase2 = name.toLowerCase(default2);
                        if (StringsKt.contains(lowerCase2, string, false)) {
                            final String name2 = languageData.name;
                            final Locale default3 = Locale.getDefault();
                            final String lowerCase3 = name2.toLowerCase(default3);
                            final int o = StringsKt.indexOf(lowerCase3, string, 0, false);
                            final int n = string.length() + o;
                            text.setSpan(new ForegroundColorSpan(host.context.getResources().getColor(R.color.accent_color)), o, n, 33);
                        }
                    }
                }
                catch (final Exception ex) {
                    ex.printStackTrace();
                }
                checkBox.setText(text);
                return;
            }
            // Same steps as case 0, reading the color resource through the LanguageState host.
            default: {
                final SpannableString text2 = new SpannableString(languageData.name);
                try {
                    final String query2 = this.query;
                    if (query2 != null) {
                        final LanguageState host2 = (LanguageState) this.host;
                        final Locale default4 = Locale.getDefault();
                        final String lowerCase4 = query2.toLowerCase(default4);
                        final String string2 = StringsKt.trim((CharSequence) lowerCase4).toString();
                        final String name3 = languageData.name;
                        final Locale default5 = Locale.getDefault();
                        final String lowerCase5 = name3.toLowerCase(default5);
                        if (StringsKt.contains(lowerCase5, string2, false)) {
                            final String name4 = languageData.name;
                            final Locale default6 = Locale.getDefault();
                            final String lowerCase6 = name4.toLowerCase(default6);
                            final int o2 = StringsKt.indexOf(lowerCase6, string2, 0, false);
                            final int n2 = string2.length() + o2;
                            text2.setSpan(new ForegroundColorSpan(host2.context.getResources().getColor(R.color.accent_color)), o2, n2, 33);
                        }
                    }
                }
                catch (final Exception ex2) {
                    ex2.printStackTrace();
                }
                checkBox.setText(text2);
                return;
            }
        }
    }

    /**
     * Builds a fresh ItemFilter on each call, handing it this adapter and the host cast for the
     * current mode.
     */
    @Override
    public final Filter getFilter() {
        switch (this.mode) {
            case 0: {
                return new ItemFilter(this, (LanguageInterestDialog) this.host, (byte) 3);
            }
            default: {
                return new ItemFilter(this, (LanguageState) this.host, (byte) 4);
            }
        }
    }

    /**
     * One extra row for the header at position 0: three filtered languages give four rows, and an
     * empty filter still shows the header.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0: {
                return this.filteredItems.size() + 1;
            }
            default: {
                return this.filteredItems.size() + 1;
            }
        }
    }

    /**
     * Position 0 is the featured header type and every other position is a language row, with each
     * mode using its own enum for the ids.
     */
    @Override
    public final int getItemViewType(final int n) {
        switch (this.mode) {
            case 0: {
                int id;
                if (n == 0) {
                    id = LanguageInterestViewType.VIEW_TYPE_FEAUTRE_LANGUAGE.getId();
                }
                else {
                    id = LanguageInterestViewType.VIEW_TYPE_LANGUAGE.getId();
                }
                return id;
            }
            default: {
                int id2;
                if (n == 0) {
                    id2 = LanguageStateViewType.VIEW_TYPE_FEAUTRE_LANGUAGE.getId();
                }
                else {
                    id2 = LanguageStateViewType.VIEW_TYPE_LANGUAGE.getId();
                }
                return id2;
            }
        }
    }

    /**
     * The two mode branches differ in their holder classes and in when the level click listeners
     * are attached.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        switch (this.mode) {
            case 0: {
                if (holder instanceof LanguageViewHolder) {
                    final LanguageViewHolder le = (LanguageViewHolder) holder;
                    final FlowerReceiveBinding binding8 = le.binding;
                    final View featuredLayout = (LinearLayout) binding8.featuredLayout;
                    final String query = le.adapter.query;
                    // 8 is View.GONE and 0 is View.VISIBLE, so the featured block hides while a
                    // non-empty query is active.
                    featuredLayout.setVisibility(query != null && query.length() > 0 ? 8 : 0);
                    // Each featured entry is bound by its language code to its own included item
                    // binding.
                    le.bind("en", (AdItemBinding) binding8.englishItem);
                    le.bind("es", (AdItemBinding) binding8.spanishItem);
                    le.bind("ko", (AdItemBinding) binding8.koreanItem);
                    le.bind("ja", (AdItemBinding) binding8.japaneseItem);
                    le.bind("zh", (AdItemBinding) binding8.chineseItem);
                }
                else if (holder instanceof LanguageItemViewHolder) {
                    final TextView[] array2 = new TextView[5];
                    final LanguageItemViewHolder itemHolder = (LanguageItemViewHolder) holder;
                    // Minus one skips the header row.
                    final Object value2 = this.filteredItems.get(n - 1);
                    final LanguageData languageData2 = (LanguageData) value2;
                    final AdItemBinding binding14 = itemHolder.binding;
                    final CheckBox checkBox2 = (CheckBox) binding14.checkBox;
                    // The listener is detached before setChecked so that restoring state on a
                    // recycled row does not reach onCheckedChanged and edit the selection; it is
                    // reattached as the last step.
                    checkBox2.setOnCheckedChangeListener(null);
                    array2[0] = (TextView) binding14.level1;
                    array2[1] = (TextView) binding14.level2;
                    array2[2] = (TextView) binding14.level3;
                    array2[3] = (TextView) binding14.level4;
                    array2[4] = (TextView) binding14.level5;
                    final LanguageAdapter adapter = itemHolder.adapter;
                    for (int j = 0; j < 5; ++j) {
                        final View view4 = array2[j];
                        view4.setTag(languageData2);
                        // Only the level matching the data is activated: level 3 activates index
                        // 2, which is level3.
                        view4.setActivated(languageData2.level == j + 1);
                        view4.setOnClickListener(new LevelClickListener(j, adapter, (byte) 1));
                    }
                    // A language counts as selected if indexOf finds it in the host list, which
                    // compares with equals.
                    final boolean selected = ((LanguageInterestDialog) adapter.host).selectedLanguages.indexOf(languageData2) != -1;
                    checkBox2.setTag(languageData2);
                    checkBox2.setChecked(selected);
                    ((LinearLayout) binding14.levelLayout).setVisibility(!selected ? 8 : 0);
                    adapter.highlightMatch(checkBox2, languageData2);
                    checkBox2.setOnCheckedChangeListener(adapter);
                }
                return;
            }
            default: {
                if (holder instanceof LanguageViewHolder2) {
                    final LanguageViewHolder2 languageViewHolder2 = (LanguageViewHolder2) holder;
                    final FlowerReceiveBinding binding = languageViewHolder2.binding;
                    final View featuredLayout = (LinearLayout) binding.featuredLayout;
                    final String query = languageViewHolder2.listener.query;
                    featuredLayout.setVisibility(query != null && query.length() > 0 ? 8 : 0);
                    languageViewHolder2.bindLanguage("en", (AdItemBinding) binding.englishItem);
                    languageViewHolder2.bindLanguage("es", (AdItemBinding) binding.spanishItem);
                    languageViewHolder2.bindLanguage("ko", (AdItemBinding) binding.koreanItem);
                    languageViewHolder2.bindLanguage("ja", (AdItemBinding) binding.japaneseItem);
                    languageViewHolder2.bindLanguage("zh", (AdItemBinding) binding.chineseItem);
                }
                else if (holder instanceof LanguageItemViewHolder2) {
                    final LanguageItemViewHolder2 itemHolder2 = (LanguageItemViewHolder2) holder;
                    final Object value = this.filteredItems.get(n - 1);
                    final LanguageData languageData = (LanguageData) value;
                    final AdItemBinding binding7 = itemHolder2.binding;
                    final CheckBox checkBox = (CheckBox) binding7.checkBox;
                    final View view = (LinearLayout) binding7.levelLayout;
                    checkBox.setOnCheckedChangeListener(null);
                    final LanguageAdapter adapter2 = itemHolder2.adapter;
                    final boolean selected2 = ((LanguageState) adapter2.host).selectedLanguages.indexOf(languageData) != -1;
                    checkBox.setTag(languageData);
                    checkBox.setChecked(selected2);
                    view.setVisibility(selected2 ? 0 : 8);
                    // Unlike mode 0, level views are tagged and given click listeners only while
                    // the level layout is visible, that is, for selected rows.
                    if (view.getVisibility() == 0) {
                        final TextView[] array = { (TextView) binding7.level1, (TextView) binding7.level2, (TextView) binding7.level3, (TextView) binding7.level4, (TextView) binding7.level5 };
                        for (int i = 0; i < 5; ++i) {
                            final View view2 = array[i];
                            view2.setTag(languageData);
                            view2.setActivated(languageData.level == i + 1);
                            view2.setOnClickListener(new LevelClickListener2(i, adapter2, (byte) 1));
                        }
                    }
                    adapter2.highlightMatch(checkBox, languageData);
                    checkBox.setOnCheckedChangeListener(adapter2);
                }
                return;
            }
        }
    }

    /**
     * Relies on the LanguageData tag set during binding. Checking a box adds the language unless
     * five are already selected; in that case a short toast shows and the list is left as it is,
     * and the rebind that follows restores the box to unchecked. Unchecking resets the level to 1
     * before removing the language.
     */
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (this.mode) {
            case 0: {
                final Object tag = compoundButton.getTag();
                final LanguageData languageData = (LanguageData) tag;
                final ArrayList selectedLanguages = ((LanguageInterestDialog) this.host).selectedLanguages;
                if (b) {
                    if (selectedLanguages.size() >= 5) {
                        Toast.makeText(this.activity, R.string.ids_renewal_00602, 0).show();
                    }
                    else {
                        selectedLanguages.add(languageData);
                    }
                }
                else {
                    languageData.level = 1;
                    selectedLanguages.remove(languageData);
                }
                // Mode 0 refreshes the apply counter, which also rebinds all rows.
                this.updateApplyButton();
                return;
            }
            default: {
                final Object tag2 = compoundButton.getTag();
                final LanguageData languageData2 = (LanguageData) tag2;
                final ArrayList selectedLanguages2 = ((LanguageState) this.host).selectedLanguages;
                if (b) {
                    if (selectedLanguages2.size() >= 5) {
                        Toast.makeText((ProfileEditActivity) this.activity, R.string.ids_renewal_00602, 0).show();
                    }
                    else {
                        selectedLanguages2.add(languageData2);
                    }
                }
                else {
                    languageData2.level = 1;
                    selectedLanguages2.remove(languageData2);
                }
                // Mode 1 has no counter, so it only rebinds.
                this.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * The header view type gets a FlowerReceiveBinding holder. Any other type inflates
     * item_my_language_interest without attaching it, because RecyclerView attaches item views
     * itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.mode) {
            case 0: {
                final LanguageInterestDialog host = (LanguageInterestDialog) this.host;
                if (n == LanguageInterestViewType.VIEW_TYPE_FEAUTRE_LANGUAGE.getId()) {
                    return new LanguageViewHolder(this, FlowerReceiveBinding.inflate(host.getLayoutInflater(), viewGroup));
                }
                final AdItemBinding a = AdItemBinding.bind(host.getLayoutInflater().inflate(R.layout.item_my_language_interest, viewGroup, false));
                return new LanguageItemViewHolder(this, a);
            }
            default: {
                final LanguageState host2 = (LanguageState) this.host;
                if (n == LanguageStateViewType.VIEW_TYPE_FEAUTRE_LANGUAGE.getId()) {
                    return new LanguageViewHolder2(this, FlowerReceiveBinding.inflate(host2.getLayoutInflater(), viewGroup));
                }
                final AdItemBinding a2 = AdItemBinding.bind(host2.getLayoutInflater().inflate(R.layout.item_my_language_interest, viewGroup, false));
                return new LanguageItemViewHolder2(this, a2);
            }
        }
    }
}
