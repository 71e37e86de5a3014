/*
 * Builds the profile editor's language sheet. The constructor inflates its layout, lists the
 * offered languages without the user's first one, and preselects the user's further languages from
 * those same entries with their saved levels. onCreate wires close, done and search, and gives the
 * adapter the language list and the shared selectedLanguages list, which the adapter's check boxes
 * edit in place. Done writes that list to the edited user first and only then asks the editor's
 * listener to save the language field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.ProfileEditHost;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.LanguageData;
import com.quaranex.meeff.util.LocaleHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The profile editor's language sheet (dialog_profile_language_edit): the languages the user speaks
 * besides the first one, up to five, each with a level from 1 to 5 (LanguageStateAdapter,
 * LanguageAdapter's mode 1, draws the rows and keeps the choice). It opens on the edited user's
 * languages; Done puts the choice on the user after the first language and saves it.
 */
public final class LanguageState extends ExpandedBottomSheetDialog implements TextWatcher {
    public static final int DEFAULT_VALUE = 0;

    public final Context context;
    /**
     * Supplies the activity for the dialog and the adapter, and the editor whose user is read here
     * and written on Done.
     */
    public final ProfileEditHost target;
    public final Lazy bindingLazy;
    public final ArrayList<LanguageData> languages = new ArrayList<>();
    /**
     * Holds the featured codes first, then every offered language by code; the preselection below
     * looks up the spoken codes here.
     */
    public final LinkedHashMap<String, LanguageData> languageMap = new LinkedHashMap<>();
    /**
     * Filled from the user's saved languages in the constructor, then edited in place by the
     * adapter's check boxes.
     */
    public final ArrayList<LanguageData> selectedLanguages = new ArrayList<>();
    public LanguageStateAdapter adapter;

    public LanguageState(ProfileEditHost target) {
        super(target.activity, 6);
        this.context = target.activity;
        this.target = target;
        this.bindingLazy = LazyKt.lazy(this::inflateBinding);
        // Forces the lazy binding now, so onCreate and the filter reuse these views.
        setContentView(getBinding().root);
        ArrayList<LanguageData> spoken = target.editor.user.getLanguageDatas();
        // Index 0 holds the first language. With no languages, firstCode is null, so nothing is
        // skipped below and nothing is preselected.
        String firstCode = spoken.isEmpty() ? null : spoken.get(0).code;
        // A featured language that is not offered keeps a nameless entry, so its row stays empty.
        for (String code : LanguageInterestDialog.FEATURED_CODES) {
            languageMap.put(code, new LanguageData(null, code, 1));
        }
        for (LocaleHandler.Language language : GlobalApplication.instance.localeHandler.getLanguages()) {
            if (language.getCode().equals(firstCode)) {
                continue;
            }
            LanguageData data = new LanguageData(language.getName(), language.getCode(), 1);
            languages.add(data);
            languageMap.put(data.code, data);
        }
        // The rows find a chosen language by identity, so the user's are taken from the offered ones.
        for (int i = 1; i < spoken.size(); i++) {
            LanguageData data = languageMap.get(spoken.get(i).code);
            // The name check also drops a later copy of the first language when that language is
            // featured, since only its nameless entry is in the map.
            if (data != null && data.name != null && selectedLanguages.indexOf(data) == -1) {
                // Writes the saved level onto the shared offered entry, so its row shows that
                // level.
                data.level = spoken.get(i).level;
                selectedLanguages.add(data);
            }
        }
    }

    /** dialog_profile_language_edit's binding (LazyInitializer's kind 25). */
    private LanguageEditBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_profile_language_edit, null, false);
        // missingId follows each lookup, so the exception names the first view that is not found.
        int missingId = R.id.close_view;
        ImageView closeView = (ImageView) ViewFinder.find(R.id.close_view, view);
        if (closeView != null) {
            missingId = R.id.done_view;
            TextView doneView = (TextView) ViewFinder.find(R.id.done_view, view);
            if (doneView != null) {
                missingId = R.id.empty_textview;
                TextView emptyView = (TextView) ViewFinder.find(R.id.empty_textview, view);
                if (emptyView != null) {
                    missingId = R.id.languages_recyclerview;
                    RecyclerView languageList = (RecyclerView) ViewFinder.find(R.id.languages_recyclerview, view);
                    if (languageList != null) {
                        missingId = R.id.search_edittext;
                        TextInputEditText searchInput = (TextInputEditText) ViewFinder.find(R.id.search_edittext, view);
                        if (searchInput != null) {
                            missingId = R.id.title_textview;
                            TextView title = (TextView) ViewFinder.find(R.id.title_textview, view);
                            if (title != null) {
                                return new LanguageEditBinding((FrameLayout) view, closeView, doneView, emptyView, title, languageList, searchInput);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public final LanguageEditBinding getBinding() {
        return (LanguageEditBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().closeView.setOnClickListener(view -> dismiss());
        getBinding().doneView.setOnClickListener(view -> {
            // The user is updated before saveField runs, so the save sees the new list.
            target.editor.user.setLanguageDatas(selectedLanguages);
            target.editor.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_LANGUAGE, null);
            dismiss();
        });
        // The adapter this watcher calls is created just below; adding the watcher does not call
        // it.
        getBinding().searchEdittext.addTextChangedListener(this);
        this.adapter = new LanguageStateAdapter(this, target.activity, this.languages, this.selectedLanguages);
        getBinding().languagesRecyclerview.setAdapter(this.adapter);
        getBinding().languagesRecyclerview.setLayoutManager(new LinearLayoutManager(target.activity));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each edit filters with the full current text.
        this.adapter.getFilter().filter(charSequence);
    }
}
