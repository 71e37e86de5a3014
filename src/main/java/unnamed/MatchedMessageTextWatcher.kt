/*
 * Enables the match screen's send button whenever the message field holds any text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.quaranex.meeff.activity.MatchedActivity

/**
 * The match screen's first message (TaggedTextWatcher's tag 2, split out of that R8-merged
 * watcher): send is enabled while the message isn't empty; there is no trim, so a message of only
 * spaces can be sent.
 */
class MatchedMessageTextWatcher(val target: MatchedActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the field rather than s, on every change, so deleting the last character disables
        // the button again.
        target.binding.sendButton.isEnabled = target.binding.messageEdit.text.toString().isEmpty().not()
    }

    override fun afterTextChanged(s: Editable?) {}
}
