/*
 * Re-evaluates both views on every change from the new text's length alone. At 500 characters the
 * field stays normal and the overflow text hidden; at 501 the field is activated and the overflow
 * text shown. A null text counts as within the limit.
 */
package unnamed

import androidx.core.view.isGone
import com.quaranex.meeff.util.SimpleTextWatcher

/**
 * The profile description editor's counter (TaggedTextWatcher's kind 5): past 500 characters the
 * field is marked (activated) and the over-the-limit text shows.
 */
class ProfileDescriptionTextWatcher(val dialog: ProfileEditDialog2) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        dialog.getBinding().textIntputLayout.isActivated = s != null && s.length > 500
        dialog.getBinding().counterOverflowTextview.isGone = s == null || s.length <= 500
    }
}
