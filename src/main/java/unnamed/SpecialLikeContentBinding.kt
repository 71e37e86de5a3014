package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** A special like's row of the lounge edit list (item_lounge_edit_special_like_content): as LoungeItemBinding without the boost and special-like badges and the colour views. */
class SpecialLikeContentBinding(
    @JvmField val root: LinearLayout,
    @JvmField val listAgeTextView: TextView,
    @JvmField val listCertificationBadgeView: View,
    @JvmField val listCheckbox: ImageView,
    @JvmField val listExpireTextView: TextView,
    @JvmField val listFlagImageView: ImageView,
    @JvmField val listModeLayout: FrameLayout,
    @JvmField val listNameTextView: TextView,
    @JvmField val listPhotoImageView: ImageView,
    @JvmField val listSpecialLikeMessageLayout: FrameLayout,
    @JvmField val listSpecialLikeMessageTextView: TextView,
    @JvmField val thumbAgeTextView: TextView,
    @JvmField val thumbCertificationBadgeView: View,
    @JvmField val thumbCheckbox: ImageView,
    @JvmField val thumbExpireTextView: TextView,
    @JvmField val thumbFlagImageView: ImageView,
    @JvmField val thumbModeLayout: ConstraintLayout,
    @JvmField val thumbNameTextView: TextView,
    @JvmField val thumbPhotoImageView: ImageView,
    @JvmField val thumbSpecialLikeMessageLayout: FrameLayout,
    @JvmField val thumbSpecialLikeMessageTextView: TextView,
)
