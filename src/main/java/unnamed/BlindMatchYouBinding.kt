package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Another member's text message row of the Blind Match chat: profile, reply preview and translation. */
class BlindMatchYouBinding(
    @JvmField val root: LinearLayout,
    @JvmField val bottomPaddingView: View,
    @JvmField val genderImageView: ImageView,
    @JvmField val lineView: View,
    @JvmField val messageTextView: TextView,
    @JvmField val nameTextView: TextView,
    @JvmField val photoImageView: ImageView,
    @JvmField val profileLayout: FrameLayout,
    @JvmField val replyMessageTextView: TextView,
    @JvmField val replyModeLayout: LinearLayout,
    @JvmField val replyNameTextView: TextView,
    @JvmField val replyView: View,
    @JvmField val transTextView: TextView,
    @JvmField val translateView: View,
)
