/*
 * Wraps one inflated language row. bind takes the row's root, looks up its check box, level layout
 * and five level texts by id with no null checks, and keeps them for the view holders. The same
 * structure serves both the list rows and the five featured rows.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/** One row of the sign-up's language-interest sheet (item_my_language_interest): the language's check box and its five level buttons. */
public final class LanguageInterestRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox checkBox;
    /**
     * Shown only while the row's language is selected; the adapter attaches the level listeners
     * only then.
     */
    public final LinearLayout levelLayout;
    /**
     * level1Text through level5Text stand for levels 1 to 5; the adapter marks the text at index i
     * as activated when the level is i + 1.
     */
    public final TextView level1Text;
    public final TextView level2Text;
    public final TextView level3Text;
    public final TextView level4Text;
    public final TextView level5Text;

    public LanguageInterestRowBinding(LinearLayout root, CheckBox checkBox, LinearLayout levelLayout, TextView level1Text,
                                      TextView level2Text, TextView level3Text, TextView level4Text, TextView level5Text) {
        this.root = root;
        this.checkBox = checkBox;
        this.levelLayout = levelLayout;
        this.level1Text = level1Text;
        this.level2Text = level2Text;
        this.level3Text = level3Text;
        this.level4Text = level4Text;
        this.level5Text = level5Text;
    }

    public static LanguageInterestRowBinding bind(View view) {
        return new LanguageInterestRowBinding((LinearLayout) view, view.findViewById(R.id.check_box), view.findViewById(R.id.level_layout),
                view.findViewById(R.id.level1_textview), view.findViewById(R.id.level2_textview), view.findViewById(R.id.level3_textview),
                view.findViewById(R.id.level4_textview), view.findViewById(R.id.level5_textview));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
