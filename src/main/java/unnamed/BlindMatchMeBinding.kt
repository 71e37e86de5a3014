package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The user's own text message row of the Blind Match chat, with its reply preview. */
class BlindMatchMeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val bottomPaddingView: View,
    @JvmField val messageTextView: TextView,
    @JvmField val nameTextView: TextView,
    @JvmField val photoImageView: ImageView,
    @JvmField val replyMessageTextView: TextView,
    @JvmField val replyModeLayout: LinearLayout,
    @JvmField val replyNameTextView: TextView,
)
