/*
 * Holds the views of the featured block. inflate builds the layout, takes its root and inner
 * layout, and binds each of the five included language rows through
 * LanguageInterestRowBinding.bind, so every featured language gets the same check box and level
 * buttons as a list row. The row fields follow FEATURED_CODES' order, which matches the codes the
 * adapters bind to them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/** The sign-up language-interest sheet's featured block (item_language_interest_featured): five language rows. */
public final class LanguageInterestFeaturedBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The adapters hide this inner layout while a search query is typed, leaving the root in place
     * as row 0.
     */
    public final LinearLayout featuredLayout;
    public final LanguageInterestRowBinding englishItem;
    public final LanguageInterestRowBinding spanishItem;
    public final LanguageInterestRowBinding koreanItem;
    public final LanguageInterestRowBinding japaneseItem;
    public final LanguageInterestRowBinding chineseItem;

    public LanguageInterestFeaturedBinding(LinearLayout root, LinearLayout featuredLayout, LanguageInterestRowBinding englishItem,
                                           LanguageInterestRowBinding spanishItem, LanguageInterestRowBinding koreanItem,
                                           LanguageInterestRowBinding japaneseItem, LanguageInterestRowBinding chineseItem) {
        this.root = root;
        this.featuredLayout = featuredLayout;
        this.englishItem = englishItem;
        this.spanishItem = spanishItem;
        this.koreanItem = koreanItem;
        this.japaneseItem = japaneseItem;
        this.chineseItem = chineseItem;
    }

    public static LanguageInterestFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent
        // only supplies layout parameters.
        View view = inflater.inflate(R.layout.item_language_interest_featured, parent, false);
        // The root view is cast to LinearLayout, so the layout's top view must be one.
        return new LanguageInterestFeaturedBinding((LinearLayout) view, view.findViewById(R.id.featured_layout),
                LanguageInterestRowBinding.bind(view.findViewById(R.id.english_item)),
                LanguageInterestRowBinding.bind(view.findViewById(R.id.spanish_item)),
                LanguageInterestRowBinding.bind(view.findViewById(R.id.korean_item)),
                LanguageInterestRowBinding.bind(view.findViewById(R.id.japanese_item)),
                LanguageInterestRowBinding.bind(view.findViewById(R.id.chinese_item)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
