/*
 * A view binding holder for a LinearLayout block of five language rows, each itself a
 * LanguageCheckRowBinding. The constructor only stores the views it is given, and no lookup or
 * null check happens here.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** The language picker's featured block (item_filter_feature_language_interest): five language rows. */
public final class FeatureLanguageBinding implements ViewBinding {
    /**
     * The view that getRoot returns. mainLayout is kept as a separate field.
     */
    public final LinearLayout root;
    /**
     * Each row's own views are reached through its nested binding.
     */
    public final LanguageCheckRowBinding languageCnLayout;
    public final LanguageCheckRowBinding languageEnLayout;
    public final LanguageCheckRowBinding languageEsLayout;
    public final LanguageCheckRowBinding languageJaLayout;
    public final LanguageCheckRowBinding languageKoLayout;
    public final LinearLayout mainLayout;

    /**
     * The caller must pass views already found in the inflated layout, in this argument order.
     */
    public FeatureLanguageBinding(LinearLayout root, LanguageCheckRowBinding languageCnLayout, LanguageCheckRowBinding languageEnLayout,
                                  LanguageCheckRowBinding languageEsLayout, LanguageCheckRowBinding languageJaLayout,
                                  LanguageCheckRowBinding languageKoLayout, LinearLayout mainLayout) {
        this.root = root;
        this.languageCnLayout = languageCnLayout;
        this.languageEnLayout = languageEnLayout;
        this.languageEsLayout = languageEsLayout;
        this.languageJaLayout = languageJaLayout;
        this.languageKoLayout = languageKoLayout;
        this.mainLayout = mainLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
