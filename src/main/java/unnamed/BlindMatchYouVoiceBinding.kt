package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Another member's voice message row of the Blind Match chat. */
class BlindMatchYouVoiceBinding(
    @JvmField val root: LinearLayout,
    @JvmField val bottomPaddingView: View,
    @JvmField val genderImageView: ImageView,
    @JvmField val nameTextView: TextView,
    @JvmField val photoImageView: ImageView,
    @JvmField val playPauseView: View,
    @JvmField val profileLayout: FrameLayout,
    @JvmField val progressBarView: ProgressBar,
    @JvmField val progressTimeTextView: TextView,
)
