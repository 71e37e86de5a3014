package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The host's message row of the Blind Match chat (item_blind_match_chat_mc). */
class BlindMatchMcBinding(
    @JvmField val root: LinearLayout,
    @JvmField val bottomPaddingView: View,
    @JvmField val messageTextView: TextView,
    @JvmField val nameTextView: TextView,
    @JvmField val photoImageView: ImageView,
)
