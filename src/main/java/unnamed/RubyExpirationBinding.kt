/*
 * Holds typed references to the views of the expiring rubies screen and of its three list row
 * layouts, so the activity, adapter and view holders reach them without repeated lookups. Only the
 * screen binding inflates itself. RubyExpirationAdapter builds the row bindings after checking
 * that each required view exists.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaranex.meeff.kr.R

/** activity_ruby_expiration: back, and the list of expiring rubies under a pull to refresh. */
class RubyExpirationBinding(
    val root: LinearLayout,
    val topLeftImageview: ImageView,
    val refreshLayout: SwipeRefreshLayout,
    val recyclerview: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): RubyExpirationBinding {
            // The layout is inflated with no parent, so the caller must attach root itself, for
            // example by passing it to setContentView.
            val root = inflater.inflate(R.layout.activity_ruby_expiration, null, false)
            // The findViewById results are not checked. A missing id yields null, which fails the
            // non-null constructor parameter at once with a NullPointerException.
            return RubyExpirationBinding(
                root as LinearLayout,
                root.findViewById(R.id.top_left_imageview),
                root.findViewById(R.id.refresh_layout),
                root.findViewById(R.id.recyclerview),
            )
        }
    }
}

/** item_ruby_expiration_top_info: the rubies that will expire, and the "?" that explains them. */
class RubyExpirationTopBinding(val root: LinearLayout, @JvmField val questionMarkView: android.view.View, val rubyText: TextView)

/** item_ruby_expiration_ruby_info: one credit's expiry date, what credited it, its rubies, the time left. */
class RubyExpirationRowBinding(
    val root: LinearLayout,
    val dateText: TextView,
    val messageText: TextView,
    val rubyText: TextView,
    val timeText: TextView,
)

/** item_ruby_expiration_more: asks for the next page. */
class RubyExpirationMoreBinding(val root: LinearLayout, val moreText: TextView)
