/*
 * Binds an already inflated row: bind finds the check box among the row's children and casts the
 * row itself to LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * One language row of the filter's language picker: its row and its check box (check_box), as a
 * plain row (item_filter_language_interest) or one of the featured languages' rows.
 */
public final class LanguageCheckRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox checkBox;

    public LanguageCheckRowBinding(LinearLayout root, CheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    public static LanguageCheckRowBinding bind(View view) {
        CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(R.id.check_box, view);
        // A missing check box goes to ThrowHelper.fail with the id's resource name, and bind
        // returns null if that call returns.
        if (checkBox == null) {
            ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.check_box)));
            return null;
        }
        // A row whose root is not a LinearLayout throws ClassCastException here.
        return new LanguageCheckRowBinding((LinearLayout) view, checkBox);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
