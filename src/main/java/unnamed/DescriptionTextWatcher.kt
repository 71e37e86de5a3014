/*
 * Only onTextChanged acts, setting three views straight from the current length on every edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone

/**
 * The sign-up self-introduction's counter (split out of TaggedTextWatcher's tag 7): over 500
 * characters marks the field and shows the warning; next is enabled for 1 to 500 characters.
 */
class DescriptionTextWatcher(val target: RegisterDescriptionFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text leaves every view unchanged.
        if (s != null) {
            // Activated only past 500: 501 characters sets it, and 500 clears it.
            target.viewBinding_.textIntputLayout.isActivated = s.length > 500
            target.viewBinding_.counterOverflowTextview.isGone = s.length <= 500
            // Empty text also disables next: 0 and 501 both give false, while 1 and 500 give true.
            target.viewBinding_.nextTextView.isEnabled = s.length in (1..500)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
