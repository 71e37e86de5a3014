/*
 * Full-height bottom-sheet dialog for choosing languages in the explore filter. The constructor
 * builds allLanguages from the app's locale handler and refreshes the five preset codes in
 * languageMap with localized entries. onCreate wires the close and apply buttons, the search box,
 * and a LanguageAdapter2 over allLanguages. Each show copies pendingLanguages into
 * selectedLanguages, refreshes the list and redraws the selected chips through renderLanguages.
 * Each change in the search text filters the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.ExploreFilterActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.LanguageData;
import com.quaranex.meeff.util.LocaleHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class LanguageFilterDialog extends ExpandedBottomSheetDialog implements TextWatcher {
    public static final int DEFAULT_VALUE;
    public final ExploreFilterActivity activity;
    public final Function0 listener;
    /**
     * Inflated on the first getBinding call; the constructor's setContentView call is that first
     * use.
     */
    public final Lazy bindingLazy;
    /**
     * Keeps en, es, ko, ja and zh in insertion order. Each starts with a null name and is replaced
     * in the constructor when the locale handler lists the same code.
     */
    public final LinkedHashMap languageMap;
    public final ArrayList<LanguageData> selectedLanguages;
    public final ArrayList<LanguageData> allLanguages;
    public LanguageAdapter2 adapter;
    /**
     * Copied into selectedLanguages on every show, so edits to the selection made while the dialog
     * is open are discarded at the next show unless they are written back here.
     */
    public final ArrayList<LanguageData> pendingLanguages;

    static {
        DEFAULT_VALUE = 0;
    }

    public LanguageFilterDialog(ExploreFilterActivity exploreFilterActivity, Function0 taggedHolder) {
        super(exploreFilterActivity, 6);
        this.activity = exploreFilterActivity;
        this.listener = taggedHolder;
        this.bindingLazy = LazyKt.lazy(() -> {
            // A null parent with attachToRoot false returns the layout's own root LinearLayout,
            // which setContentView attaches later.
            LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_filter_language_interest, null, false);
            return new LanguageFilterBinding(root, root.findViewById(R.id.bottom_selected_layout), root.findViewById(R.id.close_imageview),
                    root.findViewById(R.id.contents_recyclerview), root.findViewById(R.id.empty_textview), root.findViewById(R.id.next_textview),
                    root.findViewById(R.id.search_edittext));
        });
        this.languageMap = MapsKt.linkedMapOf(TuplesKt.to("en", new LanguageData(null, "en", 1)),
                TuplesKt.to("es", new LanguageData(null, "es", 1)), TuplesKt.to("ko", new LanguageData(null, "ko", 1)),
                TuplesKt.to("ja", new LanguageData(null, "ja", 1)), TuplesKt.to("zh", new LanguageData(null, "zh", 1)));
        this.allLanguages = new ArrayList();
        this.selectedLanguages = new ArrayList();
        this.pendingLanguages = new ArrayList();
        setContentView(getBinding().root);
        // Every language the handler returns goes into allLanguages, in the handler's order, with
        // -1 as its third value.
        Iterator it = GlobalApplication.instance.localeHandler.getLanguages().iterator();
        while (it.hasNext()) {
            LocaleHandler.Country country = (LocaleHandler.Language) it.next();
            LanguageData languageData = new LanguageData(country.getName(), country.getCode(), -1);
            this.allLanguages.add(languageData);
            // Entries already in the map are replaced by the localized data
            if (this.languageMap.get(country.getCode()) != null) {
                this.languageMap.put(country.getCode(), languageData);
            }
        }
    }

    public final LanguageFilterBinding getBinding() {
        return (LanguageFilterBinding) this.bindingLazy.getValue();
    }

    public final void renderLanguages(ArrayList arrayList) {
        // An empty list hides the chip row and shows the fallback apply label; otherwise the row
        // is rebuilt and shown.
        if (arrayList.isEmpty()) {
            getBinding().selectedContainer.setVisibility(View.GONE);
        } else {
            // Old chips are removed first so that repeated calls do not stack duplicates.
            getBinding().selectedContainer.removeAllViews();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LanguageData item = (LanguageData) it.next();
                SelectedItemBinding itemBinding = SelectedItemBinding.inflate(getLayoutInflater());
                View itemView = itemBinding.itemView;
                itemBinding.nameText.setText(item.name);
                // Each chip's view carries its LanguageData as the tag, so a click handler can
                // read which language it shows.
                itemView.setTag(item);
                itemView.setOnClickListener(new LanguageDialogClickListener(this, (byte) 2));
                getBinding().selectedContainer.addView(itemBinding.root);
            }
            getBinding().selectedContainer.setVisibility(View.VISIBLE);
        }
        if (arrayList.isEmpty()) {
            getBinding().applyButton.setText(R.string.ids_renewal_01568);
        } else {
            // The count comes from selectedLanguages, not from the argument. With two selected,
            // the label is the btn_apply text followed by (2/3).
            getBinding().applyButton.setText(this.activity.getString(R.string.btn_apply) + " (" + this.selectedLanguages.size() + "/3)");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewParent parent = getBinding().root.getParent();
        View view = parent instanceof View ? (View) parent : null;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // -1 is MATCH_PARENT, so the sheet's container fills its parent's height.
                layoutParams.height = -1;
            }
        }
        getBehavior().setDraggable(false);
        getBehavior().setPeekHeight(0);
        // The close and apply buttons get the same listener class, told apart by the byte argument
        // 0 or 1.
        getBinding().closeButton.setOnClickListener(new LanguageDialogClickListener(this, (byte) 0));
        getBinding().applyButton.setOnClickListener(new LanguageDialogClickListener(this, (byte) 1));
        getBinding().searchInput.addTextChangedListener(this);
        // The adapter is created here, not in the constructor, so it stays null until onCreate has
        // run.
        this.adapter = new LanguageAdapter2(this, this.activity, this.allLanguages);
        getBinding().languageList.setAdapter(this.adapter);
        getBinding().languageList.setLayoutManager(new LinearLayoutManager(this.activity));
    }

    @Override
    public final void show() {
        super.show();
        this.selectedLanguages.clear();
        this.selectedLanguages.addAll(this.pendingLanguages);
        LanguageAdapter2 languageListAdapter = this.adapter;
        if (languageListAdapter != null) {
            languageListAdapter.notifyDataSetChanged();
        }
        renderLanguages(this.selectedLanguages);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LanguageAdapter2 languageListAdapter = this.adapter;
        // getClass makes a missing adapter fail at once with NullPointerException, so search text
        // that arrives before onCreate is not silently dropped.
        languageListAdapter.getClass();
        languageListAdapter.getFilter().filter(charSequence);
    }
}
