package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The user's own voice message row of the Blind Match chat. */
class BlindMatchMeVoiceBinding(
    @JvmField val root: LinearLayout,
    @JvmField val bottomPaddingView: View,
    @JvmField val nameTextView: TextView,
    @JvmField val photoImageView: ImageView,
    @JvmField val playPauseView: View,
    @JvmField val progressBarView: ProgressBar,
    @JvmField val progressTimeTextView: TextView,
)
