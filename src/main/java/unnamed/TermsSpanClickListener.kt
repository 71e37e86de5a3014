/*
 * A ClickableSpan that calls handler with its stored link string on each tap; neither the tapped
 * view nor kind is passed on.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

/** One link span of a notice text: a tap reports the link's text to the handler. */
class TermsSpanClickListener(val handler: (String) -> Unit, val link: String, val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        handler(link)
    }
}
