package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The profile card of the FaceTalk user screen (item_face_talk_user_profile). */
class FaceTalkProfileBinding(
    @JvmField val root: FrameLayout,
    @JvmField val ageGenderTextView: TextView,
    @JvmField val chatNowLayout: LinearLayout,
    @JvmField val flagImageView: ImageView,
    @JvmField val freeTitleTextView: TextView,
    @JvmField val keyword1TextView: TextView,
    @JvmField val keyword2TextView: TextView,
    @JvmField val keywordBpmLayout: LinearLayout,
    @JvmField val keywordBpmScoreTextView: TextView,
    @JvmField val keywordNewLayout: LinearLayout,
    @JvmField val language0TextView: TextView,
    @JvmField val language1TextView: TextView,
    @JvmField val nameTextView: TextView,
    @JvmField val nationalityTextView: TextView,
    @JvmField val photoCountTextView: TextView,
    @JvmField val photoImageView: ImageView,
    @JvmField val rightTopImageView: ImageView,
    @JvmField val rubyTitleTextView: TextView,
    @JvmField val ticketTitleTextView: TextView,
    @JvmField val vibeMeetLayout: LinearLayout,
)
