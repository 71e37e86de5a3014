/*
 * Builds the sign-up's language-interest sheet. The constructor inflates the layout at once and
 * fills the offered-language list and a code-to-language map, leaving out the first language.
 * onCreate wires close, apply and search, and gives the adapter the offered list and the shared
 * selectedLanguages list. Each edit in the search box goes through the adapter's filter. Apply
 * writes selectedLanguages as two parallel comma-joined register parameters before calling onApply
 * and closing, so whatever onApply reads already holds the new choice.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.LanguageData;
import com.quaranex.meeff.util.LocaleHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sign-up's "languages I want to learn" sheet: every language but the user's first one, up to
 * five chosen, each with a level from 1 to 5 (LanguageInterestAdapter, LanguageAdapter's mode 0, draws the rows and keeps the
 * choice). Apply stores the choice in the register parameters, hands it to the sign-up step through
 * onApply and closes the sheet.
 */
public final class LanguageInterestDialog extends ExpandedBottomSheetDialog implements TextWatcher {
    public static final int DEFAULT_VALUE = 0;
    /** The featured row's languages, in LanguageInterestAdapter's order. */
    static final String[] FEATURED_CODES = {"en", "es", "ko", "ja", "zh"};

    public final Context context;
    public final FragmentActivity activity;
    /**
     * Each offered code is compared with this through equals; a null code matches none, so then
     * every language is offered.
     */
    public final String firstLanguageCode;
    public final Function0<Unit> onApply;
    /**
     * Holds the binding that inflateBinding makes on the first getBinding call; the constructor's
     * setContentView makes that call, so every later getBinding returns the same views.
     */
    public final Lazy bindingLazy;
    /**
     * The offered languages in the locale handler's order, one entry each, each starting at level
     * 1.
     */
    public final ArrayList<LanguageData> languages = new ArrayList<>();
    /**
     * The featured codes are put first, and LinkedHashMap keeps a key's first position when an
     * offered language later replaces its entry, so those codes stay at the head of the map's
     * order.
     */
    public final LinkedHashMap<String, LanguageData> languageMap = new LinkedHashMap<>();
    /**
     * Passed to the adapter with the language list; storeChoice reads it in its current order on
     * Apply.
     */
    public final ArrayList<LanguageData> selectedLanguages = new ArrayList<>();
    /**
     * Null until onCreate creates it.
     */
    public LanguageInterestAdapter adapter;

    public LanguageInterestDialog(FragmentActivity activity, String firstLanguageCode, Function0<Unit> onApply) {
        super(activity, 6);
        this.context = activity;
        this.activity = activity;
        this.firstLanguageCode = firstLanguageCode;
        this.onApply = onApply;
        this.bindingLazy = LazyKt.lazy(this::inflateBinding);
        setContentView(getBinding().root);
        // A featured language that is not offered keeps a nameless entry, so its row stays empty.
        for (String code : FEATURED_CODES) {
            languageMap.put(code, new LanguageData(null, code, 1));
        }
        for (LocaleHandler.Language language : GlobalApplication.instance.localeHandler.getLanguages()) {
            // With firstLanguageCode "ko", the Korean entry never reaches languages, and
            // languageMap keeps the nameless featured "ko" entry from the loop above.
            if (language.getCode().equals(firstLanguageCode)) {
                continue;
            }
            LanguageData data = new LanguageData(language.getName(), language.getCode(), 1);
            languages.add(data);
            // For a featured code this replaces the nameless entry, so the map and the list hold
            // the same object for that code.
            languageMap.put(data.code, data);
        }
    }

    /** dialog_my_language_interest's binding (LazyInitializer's kind 6). */
    private LanguageInterestBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_my_language_interest, null, false);
        // missingId always names the view being looked up, so the exception below reports the
        // first one absent; for example, with close_imageview found but empty_textview missing, it
        // names empty_textview.
        int missingId = R.id.close_imageview;
        ImageView closeButton = (ImageView) ViewFinder.findChildViewById(R.id.close_imageview, view);
        if (closeButton != null) {
            missingId = R.id.empty_textview;
            TextView emptyView = (TextView) ViewFinder.findChildViewById(R.id.empty_textview, view);
            if (emptyView != null) {
                missingId = R.id.info_textview;
                TextView infoText = (TextView) ViewFinder.findChildViewById(R.id.info_textview, view);
                if (infoText != null) {
                    missingId = R.id.languages_recyclerview;
                    RecyclerView languageList = (RecyclerView) ViewFinder.findChildViewById(R.id.languages_recyclerview, view);
                    if (languageList != null) {
                        missingId = R.id.next_textview;
                        TextView applyButton = (TextView) ViewFinder.findChildViewById(R.id.next_textview, view);
                        if (applyButton != null) {
                            missingId = R.id.search_edittext;
                            TextInputEditText searchInput = (TextInputEditText) ViewFinder.findChildViewById(R.id.search_edittext, view);
                            if (searchInput != null) {
                                // The root is cast to FrameLayout, so the layout's top view must
                                // be one.
                                return new LanguageInterestBinding((FrameLayout) view, closeButton, emptyView, infoText, applyButton, languageList, searchInput);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public final LanguageInterestBinding getBinding() {
        return (LanguageInterestBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().closeButton.setOnClickListener(view -> dismiss());
        getBinding().applyButton.setOnClickListener(view -> {
            // Stored before onApply runs so the sign-up step finds the new codes and levels;
            // dismiss comes last.
            storeChoice();
            onApply.invoke();
            dismiss();
        });
        // Adding the watcher fires nothing, and the adapter it calls is assigned a few lines
        // below, before any typing can reach onTextChanged.
        getBinding().searchInput.addTextChangedListener(this);
        this.adapter = new LanguageInterestAdapter(this, this.activity, this.languages, this.selectedLanguages);
        getBinding().languageList.setAdapter(this.adapter);
        getBinding().languageList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.adapter.updateApplyButton();
    }

    /**
     * The sign-up step reloads the sheet's choice from the register parameters each time it opens
     * it, so an applied choice is stored there (codes and levels in the same order).
     */
    private void storeChoice() {
        ArrayList<String> codes = new ArrayList<>();
        ArrayList<String> levels = new ArrayList<>();
        // Example: choosing Japanese at level 3 and then English at level 1 stores "ja,en" and
        // "3,1"; an empty choice stores two empty joins.
        for (LanguageData language : selectedLanguages) {
            codes.add(language.code);
            levels.add(String.valueOf(language.level));
        }
        GlobalApplication.instance.authHandler.setRegisterParamString("language_interest_codes_v3", TextUtils.join(",", codes));
        GlobalApplication.instance.authHandler.setRegisterParamString("language_interest_levels_v3", TextUtils.join(",", levels));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each edit starts a new filter pass with the whole current text; Filter does the matching
        // off the main thread and publishes on it.
        this.adapter.getFilter().filter(charSequence);
    }
}
