/*
 * A TextWatcher that calls the fragment's updateNextButton after each edit, once the Editable
 * holds the new text; the two earlier hooks are empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/** The basic-info step's name field: each edit re-checks whether next may be pressed. */
class TextChangeWatcher(private val fragment: RegisterBasicInfoFragment, private val kind: Byte) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.updateNextButton()
    }
}
