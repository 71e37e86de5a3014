package unnamed

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** item_ruby_history_ruby_info: the ruby balance and its expiry notice. */
class RubyHistoryHeaderBinding(val root: FrameLayout, val expireText: TextView, val myRubyText: TextView)

/**
 * item_ruby_history_plus_ruby and item_ruby_history_minus_ruby: one change of the balance; only
 * rubies received carry an expiry text.
 */
class RubyHistoryEntryBinding(
    val root: LinearLayout,
    val contentText: TextView,
    val dateText: TextView,
    val expiredLayout: LinearLayout,
    val expiredText: TextView?,
    val rubyText: TextView
)

/** item_ruby_history_more: asks for the next page. */
class RubyHistoryMoreBinding(val root: LinearLayout, val moreText: TextView)
