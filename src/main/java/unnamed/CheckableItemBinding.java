/*
 * Holds a checkable list row's root layout and its checkbox, set once at construction so callers
 * reach both views without lookups.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/** One row of the sign-up's native-language or nationality list (item_language_first, item_nationality). */
public final class CheckableItemBinding {
    public final LinearLayout root;
    public final CheckBox checkBox;

    public CheckableItemBinding(LinearLayout root, CheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }
}
