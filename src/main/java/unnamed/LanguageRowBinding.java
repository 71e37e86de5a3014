package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * A plain language row of the language filter (item_filter_language_interest): its check box.
 * ObserverTaskHolder's bindLanguageRow (R8-merged, left out), split for LinearViewHolder.
 */
public final class LanguageRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox checkBox;

    public LanguageRowBinding(LinearLayout root, CheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LanguageRowBinding bind(View view) {
        CheckBox box = (CheckBox) ViewFinder.findById(R.id.language_checkbox, view);
        if (box != null) {
            return new LanguageRowBinding((LinearLayout) view, box);
        }
        ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.language_checkbox)));
        return null;
    }
}
